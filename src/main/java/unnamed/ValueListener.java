/*
 * Callback that receives a changed value together with its key.
 */
package unnamed;

public interface ValueListener {
    public void onValueChanged(String key, Object value);
}
