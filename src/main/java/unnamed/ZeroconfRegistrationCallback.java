/*
 * Handles the outcome of a zeroconf registration by switching on the ordinal of the shared
 * RegistrationState's status. In either handler, only ordinal 0 resumes the pending continuation,
 * with a failure on error and Unit on success. The other ordinals log, and each branch picks a new
 * status. After the switch, RegistrationStateUpdater.update is called with the state, listener and
 * new status.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ZeroconfRegistrationCallback {
   public final RegistrationState state;
   public final String serviceName;
   public final StateListener listener;
   public final CancellableContinuation continuation;

   public final void onRegistrationError(long errorCode) {
      RegistrationStatus newStatus;
      // Branches are chosen by enum ordinal rather than by constant, so reordering
      // RegistrationStatus changes which branch runs.
      switch(state.status.ordinal()) {
      case 0:
         RuntimeException error = new RuntimeException("zeroconf registration failed: " + errorCode);
         // The caller suspended on the continuation receives a RuntimeException whose message
         // carries the error code.
         continuation.resumeWith(new Failure(error));
         newStatus = RegistrationStatus.RegistrationFailed;
         break;
      case 1:
         LogHelper.info(ZeroconfComponent.log, "zeroconf registration cancelled: " + errorCode);
         newStatus = RegistrationStatus.RegistrationFailed;
         break;
      case 2:
         ZeroconfComponent.log.error("zeroconf DeRegistration failed " + errorCode, null);
         newStatus = RegistrationStatus.RegistrationFailed;
         break;
      case 3:
      case 4:
      case 5:
         // Ordinals 3 to 5 keep the current status, so update is still called but with the same
         // value.
         ZeroconfComponent.log.error("Didn't expect an onError call when the state is " + this.state.status, null);
         newStatus = this.state.status;
         break;
      default:
         // An ordinal above 5 throws here, before update is reached.
         throw new NoWhenBranchMatchedException();
      }

      RegistrationStateUpdater.update(state, listener, newStatus);
   }

   public final void onRegistrationSucceeded(String finalServiceName) {
      RegistrationStatus newStatus;
      switch(state.status.ordinal()) {
      case 0:
         String expectedName = this.serviceName;
         // A registered name that differs from serviceName still counts as success; only the log
         // message differs.
         if (!(finalServiceName.equals(expectedName))) {
            LogHelper.info(ZeroconfComponent.log, "zeroconf service registered as '" + finalServiceName + "' instead of '" + this.serviceName + "'. Probably due to a collision on the network");
         } else {
            LogHelper.info(ZeroconfComponent.log, "zeroconf service registration successful");
         }

         this.continuation.resumeWith(Unit.INSTANCE);
         newStatus = RegistrationStatus.Registered;
         break;
      case 1:
         ZeroconfComponent.log.error("onSuccess callback called after we asked to cancel", null);
         newStatus = RegistrationStatus.Registered;
         break;
      // Success at ordinal 2 moves the status to DeRegistered and logs nothing.
      case 2:
         newStatus = RegistrationStatus.DeRegistered;
         break;
      case 3:
      case 4:
      case 5:
         ZeroconfComponent.log.error("Didn't expect an onSuccess call when the state is " + this.state.status, null);
         newStatus = this.state.status;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      // update runs for every ordinal from 0 to 5, including the branches that keep the current
      // status.
      RegistrationStateUpdater.update(state, listener, newStatus);
   }

   public ZeroconfRegistrationCallback(RegistrationState state, String serviceName, StateListener listener, CancellableContinuation continuation) {
      this.state = state;
      this.serviceName = serviceName;
      this.listener = listener;
      this.continuation = continuation;
   }
}
