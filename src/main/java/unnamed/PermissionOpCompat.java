package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

/*
 Compatibility implementations
 */
public abstract class PermissionOpCompat {
    /**
     * These calls need API 29, so AppOpsHelper is only reached under the Q check below.
     */
    public abstract static class AppOpsHelper {
        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static String getOpPackage(Context context) {
            return context.getOpPackageName();
        }

        /**
         * A null manager yields MODE_IGNORED instead of an exception, so callers see a not-allowed
         * mode.
         */
        public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            if (appOpsManager == null) {
                return AppOpsManager.MODE_IGNORED;
            }
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }
    }

    public abstract static class AppOpsApi23 {
        public static <T> T getSystemServiceCompat(Context context,
                                                   Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        public static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        /**
         * Unlike noteProxyNoThrow, this variant can throw SecurityException.
         */
        public static int noteProxy(AppOpsManager appOpsManager,
                                    String op, String packageName) {
            return appOpsManager.noteProxyOp(op, packageName);
        }


        public static int noteProxyNoThrow(AppOpsManager appOpsManager,
                                           String op, String packageName) {
            return appOpsManager.noteProxyOpNoThrow(op, packageName);
        }
    }

    /**
     * Returns the op name corresponding to the given {@code permission}.
     *
     * @param permission The Android permission.
     * @return The op name, or null before API 23.
     * @see AppOpsManager#permissionToOp(String)
     */
    public static String permissionToOpCompat(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsApi23.permissionToOp(permission);
        } else {
            return null;
        }
    }

    /**
     * Notes a proxy op without throwing.
     *
     * @param context        The caller's context.
     * @param op             The op name to be checked.
     * @param callingPackage The caller's package name.
     * @return  The result mode, or MODE_IGNORED before API 23.
     */
    public static int checkOpCompat(Context context,
                                    String op, String callingPackage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOpsManager = AppOpsApi23.getSystemServiceCompat(context, AppOpsManager.class);
            return AppOpsApi23.noteProxyNoThrow(appOpsManager, op, callingPackage);
        } else {
            // noteProxyOpNoThrow exists only from API 23, so older devices always get
            // MODE_IGNORED.
            return AppOpsManager.MODE_IGNORED;
        }

    }

    /**
     * API component to check runtime permission ops.
     * @param context        The caller's context.
     * @param uid            The caller's uid.
     * @param op             The op name to be checked.
     * @param callingPackage The caller's package name.
     * @return  The result code of the UID runtime permission.
     */
    public static int checkProxyOp(Context context,
                                   int uid, String op, String callingPackage) {
        // The first result other than MODE_ALLOWED is returned, so MODE_ALLOWED comes back only
        // when both checks allow the op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = AppOpsHelper.getAppOpsManager(context);
            // first step: check the op for the calling uid and package.
            int checkedOp = AppOpsHelper.checkOpNoThrow(
                    appOpsManager, op, Binder.getCallingUid(), callingPackage);
            if (checkedOp != AppOpsManager.MODE_ALLOWED) {
                return checkedOp;
            }
            // second step: check the op for the given uid with this context's package.
            return AppOpsHelper.checkOpNoThrow(
                    appOpsManager, op, uid, AppOpsHelper.getOpPackage(context));
        } else {
            // Before Q, fall back to noting the proxy op.
            return checkOpCompat(context, op, callingPackage);
        }
    }
}
