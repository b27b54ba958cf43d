/*
 * Subclasses build an Android Path from a start point to an end point.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {

    //创建路径，（开始点坐标，结束点坐标）
    public abstract Path createPath(float startX,float startY, float endX,float endY);

}
