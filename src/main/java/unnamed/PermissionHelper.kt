/*
 * Asks for POST_NOTIFICATIONS through a launcher the caller supplies, and turns the launcher's
 * result map into a toast when the permission is refused.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.evvatec.holyquranoromo.R

/** Asks for the notification permission that the reminders need (SDK 33+) and reports a refusal. */
object PermissionHelper {

    fun requestNotificationPermission(activity: Activity, launcher: ActivityResultLauncher<Array<String>>) {
        // Below SDK 33, or when the permission is already granted, nothing is launched, so no
        // result arrives for handlePermissionResults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    fun handlePermissionResults(results: Map<String, Boolean>, activity: Activity) {
        // Comparing with false means a map without the key (null) shows nothing; only an explicit
        // refusal shows the toast.
        if (results[Manifest.permission.POST_NOTIFICATIONS] == false) {
            Toast.makeText(activity, R.string.notification_permission_denied, Toast.LENGTH_LONG).show()
        }
    }
}
