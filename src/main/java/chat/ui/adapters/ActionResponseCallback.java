/*
 * Handles taps on mini-app rows and the replies to connection-request network calls in one class,
 * with the adapter's type chosen by kind. perform() opens a mini app: kinds 0, 1 and 2 read the
 * model from a grid, row or DaldeNixAdapter items list, and any other kind fetches the app by id
 * through AppUtils. The Retrofit methods cast the same adapter to ConnectionRequestAdapter for
 * kinds 0 to 2, removing the row or showing an invitation dialog, and to LikeListAdapter for any
 * other kind, marking a user as followed. Each instance serves one row, fixed when it is built.
 */
package chat.ui.adapters;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.RequestActionResponse;
import com.elrevik.common.models.chat.model.RequestStatus;
import com.elrevik.common.utils.UserPrefs;

import app.callbacks.CallbackDispatcher;
import app.callbacks2.TaskDispatcher;
import helpers.ArrayUtils;
import app.lockscreen.TaggedCallback;
import resources.ResourceUtils;

import java.io.IOException;

import kotlin.text.Regex;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PendingConnectionListActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.LikeListAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppGridAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppRowAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All three fields are final, so one instance stands for a single tap or a single request and is
 * not reused for another row.
 */
public final class ActionResponseCallback implements Callback, ActionListener {
   // Selects which adapter and action this callback serves.
   public final int kind;
   /**
    * Cast to a concrete adapter type in each method; the same kind number selects different types
    * in perform() than in the Retrofit callbacks.
    */
   public final RecyclerView.Adapter adapter;
   /**
    * Row index captured at construction and not re-read when a callback runs, so onResponse guards
    * removal with a size check.
    */
   public final int position;

   /**
    * Kinds 0 to 2 open the model straight from the adapter's list, while the default kind only
    * starts a fetch whose result goes to a CallbackDispatcher built on the MiniAppAdapter.
    */
   @Override
   public void perform() {
      int kind = this.kind;
      int position = this.position;
      RecyclerView.Adapter currentAdapter = adapter;
      switch (kind) {
         case 0:
            MiniAppGridAdapter gridAdapter = (MiniAppGridAdapter)currentAdapter;
            MiniAppModel model = (MiniAppModel)gridAdapter.items.get(position);
            Context gridContext = gridAdapter.context;
            // Both a context and a model are required; a null item is skipped without any message.
            if (gridContext != null && model != null) {
               // The game icon is copied into the icon URL field before the app is opened.
               model.setIconImageURL(model.getGameIcon());
               if (model.getApplicationURL() != null) {
                  String applicationURL = model.getApplicationURL();
                  // Replaces every _xauthId token in the URL with the value from
                  // UserPrefs.getXmppId; for example ?user=_xauthId becomes ?user= followed by
                  // that value, and a URL without the token is left as it is.
                  if (StringsKt.contains(applicationURL, "_xauthId", false)) {
                     applicationURL = model.getApplicationURL();
                     Regex regex = new Regex("_xauthId");
                     UserPrefs.getInstance();
                     model.setApplicationURL(regex.replace(applicationURL, String.valueOf(UserPrefs.getXmppId(gridContext))));
                  }
               }

               // Only the grid path logs a click event; the row and DaldeNixAdapter paths open the
               // app without logging.
               PayBoardIndicApplication.logFirebaseEvent("one_to_one_game_clicked");
               ArrayUtils.openMiniApp(gridContext, model);
            }
            break;
         case 1:
            MiniAppRowAdapter rowAdapter = (MiniAppRowAdapter)currentAdapter;
            model = (MiniAppModel)rowAdapter.items.get(position);
            Context rowContext = rowAdapter.context;
            if (rowContext != null && model != null) {
               ArrayUtils.openMiniApp(rowContext, model);
            }
            break;
         case 2:
            DaldeNixAdapter appsAdapter = (DaldeNixAdapter)currentAdapter;
            model = (MiniAppModel)appsAdapter.items.get(position);
            Context appsContext = appsAdapter.context;
            if (appsContext != null && model != null) {
               ArrayUtils.openMiniApp(appsContext, model);
            }
            break;
         default:
            MiniAppAdapter appAdapter = (MiniAppAdapter)currentAdapter;
            if (appAdapter.context != null) {
               // Here position indexes the home DTO's mini-app list, not an items field.
               model = appAdapter.appHomeDTO.getMiniAppModelList().get(position);
               CallbackDispatcher dispatcher = new CallbackDispatcher(appAdapter, 2);
               Long appId;
               // A null model passes a null id on to fetchMiniAppWithCallback.
               if (model != null) {
                  appId = model.getId();
               } else {
                  appId = null;
               }

               AppUtils.fetchMiniAppWithCallback(appId, dispatcher, appAdapter.context, true);
            }
      }

   }

   /**
    * Kinds 0 and 1 hide the progress view and show a generic error toast inside a try, so an
    * exception there is only printed; kind 2 hands the context to AppUtils.showSomethingWentWrong;
    * any other kind does nothing.
    */
   @Override
   public void onFailure(Call call, Throwable throwable) {
      int kind = this.kind;
      RecyclerView.Adapter currentAdapter = adapter;
      switch (kind) {
         case 0:
            try {
               ((ConnectionRequestAdapter)currentAdapter).progressView.setVisibility(View.GONE);
               Toast.makeText(((ConnectionRequestAdapter)currentAdapter).context, ResourceUtils.getText(R.string.something_went_wrong, ((ConnectionRequestAdapter)currentAdapter).context), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 1:
            try {
               ((ConnectionRequestAdapter)currentAdapter).progressView.setVisibility(View.GONE);
               Toast.makeText(((ConnectionRequestAdapter)currentAdapter).context, ResourceUtils.getText(R.string.something_went_wrong, ((ConnectionRequestAdapter)currentAdapter).context), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 2:
            AppUtils.showSomethingWentWrong(((ConnectionRequestAdapter)currentAdapter).context);
      }

   }

   /**
    * Kinds 0 and 1 parse the reply and remove the row on success, kind 2 reports a sent
    * invitation, and any other kind marks a user as followed in a LikeListAdapter.
    */
   @Override
   public void onResponse(Call call, Response response) {
      int kind = this.kind;
      int position = this.position;
      RecyclerView.Adapter currentAdapter = adapter;
      switch (kind) {
         case 0:
            try {
               ((ConnectionRequestAdapter)currentAdapter).progressView.setVisibility(View.GONE);
            } catch (Exception e) {
               e.printStackTrace();
            }

            // The raw body is parsed with Gson into RequestActionResponse before any success
            // check.
            if (response != null) {
               ResponseBody body = (ResponseBody)response.body();
               if (body != null) {
                  try {
                     RequestActionResponse actionResponse = (new Gson()).fromJson(body.string(), RequestActionResponse.class);
                     // Removal needs httpStatus 200, request status SUCCESS and a position still
                     // inside the list; with three connections, position 2 passes because 3 > 2,
                     // but if the list has shrunk to two rows the row is left alone.
                     if (actionResponse.getHttpStatus() == 200L && actionResponse.getData().getRequestStatus() == RequestStatus.SUCCESS && ((ConnectionRequestAdapter)currentAdapter).connections.size() > position) {
                        ((ConnectionRequestAdapter)currentAdapter).connections.remove(position);
                        ((ConnectionRequestAdapter)currentAdapter).notifyItemRemoved(position);
                        // When the last row is removed and the adapter's context is a
                        // PendingConnectionListActivity, that activity reloads the pending
                        // connections.
                        if (((ConnectionRequestAdapter)currentAdapter).connections.size() == 0 && ((ConnectionRequestAdapter)currentAdapter).context != null && ((ConnectionRequestAdapter)currentAdapter).context instanceof PendingConnectionListActivity) {
                           ((PendingConnectionListActivity)((ConnectionRequestAdapter)currentAdapter).context).fetchPendingConnections();
                        }
                     }
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
                  // This break leaves the switch whenever a body was present, even after an
                  // IOException, so the error toast below runs only when there is no body.
                  break;
               }
            }

            // A toast is shown only when Retrofit supplied an error body.
            if (response.errorBody() != null) {
               Context errorContext = ((ConnectionRequestAdapter)currentAdapter).context;
               Toast.makeText(errorContext, ResourceUtils.getText(R.string.something_went_wrong, errorContext), Toast.LENGTH_SHORT).show();
            }
            break;
         case 1:
            try {
               ((ConnectionRequestAdapter)currentAdapter).progressView.setVisibility(View.GONE);
            } catch (Exception e) {
               e.printStackTrace();
            }

            if (response != null) {
               ResponseBody body = (ResponseBody)response.body();
               if (body != null) {
                  try {
                     RequestActionResponse actionResponse = (new Gson()).fromJson(body.string(), RequestActionResponse.class);
                     if (actionResponse.getHttpStatus() == 200L && actionResponse.getData().getRequestStatus() == RequestStatus.SUCCESS && ((ConnectionRequestAdapter)currentAdapter).connections.size() > position) {
                        ((ConnectionRequestAdapter)currentAdapter).connections.remove(position);
                        ((ConnectionRequestAdapter)currentAdapter).notifyItemRemoved(position);
                        if (((ConnectionRequestAdapter)currentAdapter).connections.size() == 0 && ((ConnectionRequestAdapter)currentAdapter).context != null && ((ConnectionRequestAdapter)currentAdapter).context instanceof PendingConnectionListActivity) {
                           ((PendingConnectionListActivity)((ConnectionRequestAdapter)currentAdapter).context).fetchPendingConnections();
                        }

                        ((ConnectionRequestAdapter)currentAdapter).taskDispatcher = TaskDispatcher.register(ActionResponseCallback.class.getSimpleName(), null);
                        ((ConnectionRequestAdapter)currentAdapter).taskDispatcher.notifyConnectionState(false);
                     }
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
                  break;
               }
            }

            if (response.errorBody() != null) {
               Context errorContext = ((ConnectionRequestAdapter)currentAdapter).context;
               Toast.makeText(errorContext, ResourceUtils.getText(R.string.something_went_wrong, errorContext), Toast.LENGTH_SHORT).show();
            }
            break;
         case 2:
            // A non-null body opens a success dialog with an OK button whose callback is
            // TaggedCallback(this, 0) and no second button text; otherwise an error body goes to
            // AppUtils.handleErrorResponse.
            if (response.body() != null) {
               DialogUtils.getInstance();
               ConnectionRequestAdapter requestAdapter = (ConnectionRequestAdapter)currentAdapter;
               Context dialogContext = requestAdapter.context;
               String title = ResourceUtils.getString(R.string.success, dialogContext);
               String message = ResourceUtils.getString(R.string.invitation_sent_successfully, requestAdapter.context);
               String okText = ResourceUtils.getString(R.string.ok, requestAdapter.context);
               TaggedCallback okCallback = new TaggedCallback(this, 0);
               DialogUtils.showConfirmDialog(dialogContext, title, message, okText, null, okCallback, false);
            } else if (response.errorBody() != null) {
               AppUtils.handleErrorResponse(((ConnectionRequestAdapter)currentAdapter).context, response);
               break;
            }
            break;
         default:
            // Any exception here, such as a position past the end of users, is printed and the row
            // stays unchanged.
            try {
               if (response.body() != null) {
                  ((LikeListAdapter)currentAdapter).users.get(position).setFollowing(true);
                  ((LikeListAdapter)currentAdapter).notifyItemChanged(position);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
      }

   }

   /**
    * The caller must choose kind to match the adapter's runtime type for the method that will run,
    * since each method casts adapter according to kind.
    */
   public ActionResponseCallback(RecyclerView.Adapter adapter, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.position = position;
   }
}
