/*
 * Launches the app's launcher activity and follows each screen it opens: every Intent a screen
 * starts is built into the next activity, until a screen starts nothing. For each screen it prints
 * the class name, title, added fragments and visible non-empty texts, then lets two seconds of
 * looper time pass before reading the next Intent. The MainActivity screen is saved to
 * target/screens/home.png and the final screen to last.png, drawn with native graphics so the
 * images hold rendered pixels.
 */
package com.evvatec.holyquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the launcher activity under Robolectric as a tap on the
 * launcher would, lets the splash delay pass, prints each screen as it comes up and saves PNGs of
 * the home screen and of the last screen. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity the package resolves for MAIN with the LAUNCHER category is taken,
        // and NEW_TASK matches a start from outside the app.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(context, launchers.get(0).activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File dir = new File("target/screens").getAbsoluteFile();
        dir.mkdirs();
        Activity screen = null;
        // intent is non-null on entry, so the loop runs at least once and screen is set before the
        // final save.
        while (intent != null) {
            // Class.forName needs the component's class name, so an implicit Intent started by a
            // screen would fail here.
            Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(next);
            if (next.getClass().getSimpleName().equals("MainActivity")) save(next, new File(dir, "home.png"));
            screen = next;
            // The splash opens the next screen after its delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only one queued Intent per screen is followed, and a null one ends the loop.
            intent = shadowOf(next).getNextStartedActivity();
        }
        save(screen, new File(dir, "last.png"));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + "  \"" + activity.getTitle() + "\"");
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "   fragment ");
        }
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            // Fragments that are not added are skipped along with their children; the indent grows
            // by two spaces for each nesting level.
            if (!fragment.isAdded()) continue;
            System.out.println(indent + fragment.getClass().getSimpleName() + (fragment.getTag() != null ? " (" + fragment.getTag() + ")" : ""));
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any parent is not VISIBLE, which cuts off the whole
        // subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            // Newlines become spaces so that each text stays on one output line.
            System.out.println("   text: " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the image matches the window as
        // setup sized it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}
