/*
 * Holds one shared coroutine Symbol constant whose name is RESUME_TOKEN.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResumeTokens {
   public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}
