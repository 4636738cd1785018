/*
 * Handles a SecurityChecker's result callback. It first records the checker's package name in
 * SafState. On state 0 it runs a further check, then either applies the state or shows a failure
 * dialog, and closes the checker. The static blocked flag is shared by all instances, is set
 * before that check and is then adjusted by its result.
 */
package app.saf;

import android.content.Context;

import app.check.SecurityChecker;
import app.check.SecurityChecker.CheckCallback;
import app.flags.CheckFlags;
import app.log.AppLogger;

public class SafListener implements CheckCallback{
   private Context context;
   private DialogHandler dialogs;
   private SecurityChecker checker;
   private SafSession session;
   private SafState state;
   /**
    * Set to true when state 0 arrives; only results -300 and -400 clear it again.
    */
   public static boolean blocked = false;
   public SafListener (Context context, SafState state, DialogHandler dialogs, SecurityChecker checker, SafSession session) {
      this.context = context;
      this.dialogs = dialogs;
      this.checker = checker;
      this.session = session;
      this.state = state;
      
   }
   
   @Override
   public void onPrepare() {
   }

   // Shows the dialog that matches the failure type
   private void handleFailure (int failure) {
      // Clears the shared in-progress flag before any dialog opens. A failure type outside 1 to 4
      // gets the same dialog as type 1.
      SafState.inProgress = false;
      switch (failure) {
         case 1:
            dialogs.show(223);
            break;
         case 2:
            dialogs.showWithExtra(514, null);
            break;
         case 3:
            dialogs.showWithData(435, null);
            break;
         case 4:
            dialogs.showWithExtra(470, null);
            break;
         default:
            dialogs.show(223);
      }
   }
   
   @Override
   public void onResult(int stateCode) {
      String pkgName = checker.getPackageName();
      AppLogger.debug ("SAFListener", "SAFListener override method return packageName:" + pkgName + " and set to mPackageName");
      state.setPackageName(pkgName);
      
      // Only state 0 does work beyond recording the package name; state 2 just closes the checker,
      // and any other state leaves it open.
      switch (stateCode) {
         case 0:
            SafListener.blocked = true;
            if (checker != null)
               checker.setFlags(CheckFlags.FLAG);
            Context ctx = context;
            // The failure type is read before the check and later picks which dialog handleFailure
            // shows.
            int failure = state.getFailure();
            int checkresult = checker.check(CheckFlags.FLAG);
            AppLogger.debug ("SAFListener", "checkresult=" + checkresult);
            // Each branch closes the checker. Result 0 and unlisted codes apply the state; -300,
            // -400 and -500 show the failure dialog; -200 only closes. For example, -500 keeps
            // blocked true and still shows the dialog.
            if (checkresult == 0) {
               AppLogger.debug ("SAFListener", "package name=" + pkgName);
               state.apply(ctx);
               checker.close();
            }
            else if (checkresult == -300) {
               SafListener.blocked = false;
               handleFailure(failure);
               checker.close();
            }
            else if (checkresult == -500) {
               SafListener.blocked = true;
               handleFailure(failure);
               checker.close();
            }
            else if (checkresult == -200) {
               checker.close();
            }
            else if (checkresult == -400) {
               SafListener.blocked = false;
               handleFailure(failure);
               checker.close();
            }
            else {
               state.apply(ctx);
               checker.close();
            }
            break;
         case 2:
            checker.close();
            break;
         default:
            break;
         
      }
   }

   
}
