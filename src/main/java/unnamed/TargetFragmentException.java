/*
 * Strict-mode violation for a fragment being given a target fragment and request code; the message
 * names all three, and the target and code stay readable as fields.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.TargetFragmentUsageViolation;

public final class TargetFragmentException extends TargetFragmentUsageViolation {
   public final Fragment targetFragment;
   public final int requestCode;

   public TargetFragmentException(Fragment fragment, Fragment targetFragment, int requestCode) {
      super(fragment, "Attempting to set target fragment " + targetFragment + " with request code " + requestCode + " for fragment " + fragment);
      this.targetFragment = targetFragment;
      this.requestCode = requestCode;
   }
}
