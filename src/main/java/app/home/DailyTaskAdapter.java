/*
 * Turns a list of daily-task models into three kinds of RecyclerView row: a referral banner (type
 * 1), a regular task row (type 2) and an update-app row (type 3). getItemViewType picks the type
 * from each model's action type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills the holder's views using the same type. Localized texts come from
 * StringResolver with the application's languageStrings and fall back to b_2.i; literal
 * backslash-n pairs become real line breaks. Taps on the share and update views get
 * TabActionClickListener instances built with this adapter and a code, and the try text gets a
 * listener built with the bound model.
 */
package app.home;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.money91.R;
import com.elrevik.common.models.dailytask.DailyTaskAction;
import com.elrevik.common.models.dailytask.DailyTaskModel;
import com.elrevik.common.models.dailytask.DailyTaskStatus;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTask;
import org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTaskHolder;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

public final class DailyTaskAdapter extends RecyclerView.Adapter
{
    /**
     * Used for inflation and string lookup; it is the DailyTask passed to the constructor, cast to
     * Context.
     */
    public final Context context;
    /**
     * The same list object the caller passed, not a copy, so later changes to that list change
     * what this adapter reports.
     */
    public final List tasks;
    /**
     * May be null; the constructor does not check it.
     */
    public final DailyTaskHolder callback;

    /**
     * Throws if context or tasksList is null.
     */
    public DailyTaskAdapter(DailyTask context, ArrayList tasksList, DailyTaskHolder callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tasksList, "tasksList");
        this.context = (Context) context;
        this.tasks = (List) tasksList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.tasks == null ? 0 : this.tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each holder this adapter creates in onCreateViewHolder is a DailyTaskViewHolder, so the
        // cast holds for its own rows.
        DailyTaskViewHolder holder = (DailyTaskViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DailyTaskModel model = (DailyTaskModel) this.tasks.get(position);
        TextView titleText = holder.titleText;

        // Branches on the type that getItemViewType gives for this position, which matches the
        // layout inflated for the holder. Each view is null-checked before use.
        switch (this.getItemViewType(position)) {
            case 1: {
                if (titleText != null) {
                    titleText.setText(model.getTitle());
                }

                TextView shareCodeText = holder.shareCodeText;
                if (shareCodeText != null) {
                    // The referral code is read through UserPrefs with the application instance,
                    // not with this.context.
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                    userPrefs.getClass();
                    shareCodeText.setText(UserPrefs.getReferralCode(application));
                }

                View shareButton = holder.shareButton;
                if (shareButton != null) {
                    // Share tap: the listener gets this adapter and code 1. The update row uses
                    // code 0.
                    shareButton.setOnClickListener(new TabActionClickListener(this, 1));
                }
                break;
            }
            case 2: {
                Context context = this.context;
                View divider = holder.divider;
                TextView completeTaskText = holder.completeTaskText;
                // A non-null possible max earning shows the earning line and the divider.
                // Otherwise both are set to GONE, so a recycled row does not keep a previous
                // task's visibility.
                if (model.getPossibleMaxEarning() != null) {
                    if (completeTaskText != null) {
                        completeTaskText.setVisibility(View.VISIBLE);
                    }

                    if (completeTaskText != null) {
                        String format;
                        // With no context the format is empty. If the application object
                        // implements ScrollStateAware, it is cast to the application class and
                        // StringResolver is asked with its languageStrings, and a null answer
                        // falls back to b_2.i. Any other application gives an empty string.
                        if (context == null) {
                            format = "";
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            String localized;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                localized = StringResolver.resolve(applicationContext,
                                        R.string.complete_tasks_to_earn_upto_value,
                                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                if (localized == null) {
                                    localized = com.fasterxml.jackson.databind.node.b_2.i(context,
                                            R.string.complete_tasks_to_earn_upto_value,
                                            "context.resources.getString(resName)");
                                }
                            } else {
                                localized = "";
                            }
                            // A literal backslash followed by n in the stored text becomes a line
                            // break. For example, "Earn\nmore" stored with a real backslash shows
                            // as two lines.
                            format = StringsKt.replace(localized, "\\n", "\n", false);
                        }
                        // The earning fills the format's placeholder. For example, "Earn up to %s"
                        // with 500 gives "Earn up to 500". An empty format yields an empty text.
                        String text = String.format(format,
                                Arrays.copyOf(new Object[]{model.getPossibleMaxEarning()}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                        completeTaskText.setText(text);
                    }

                    if (divider != null) {
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (completeTaskText != null) {
                        completeTaskText.setVisibility(View.GONE);
                    }

                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                }

                if (titleText != null) {
                    String title = model.getTitle();
                    // A null title or description is shown as empty text, so a reused row drops
                    // the previous task's text.
                    titleText.setText(title == null ? "" : title);
                }

                TextView descriptionText = holder.descriptionText;
                if (descriptionText != null) {
                    String description = model.getDescription();
                    descriptionText.setText(description == null ? "" : description);
                }

                String walletType = model.getWalletType();
                ImageView walletIcon = holder.walletIcon;
                TextView gemsText = holder.gemsText;
                // gemsText is set after this call, so the label built below is the text that
                // remains on it.
                AppUtils2.setWalletViews(context, walletType, gemsText, walletIcon, null);
                if (gemsText != null) {
                    StringBuilder builder = new StringBuilder();
                    String getLabel;
                    if (context == null) {
                        getLabel = "";
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        String localized;
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            localized = StringResolver.resolve(applicationContext, R.string.get,
                                    ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            if (localized == null) {
                                localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.get,
                                        "context.resources.getString(resName)");
                            }
                        } else {
                            localized = "";
                        }
                        getLabel = StringsKt.replace(localized, "\\n", "\n", false);
                    }
                    // The label is the localized "get" word, a space and the raw reward amount.
                    // For example, "Get" and 50 give "Get 50".
                    String text = builder.append(getLabel).append(' ').append(model.getRewardAmount()).toString();
                    gemsText.setText(text == null ? "" : text);
                }

                ImageView rewardIcon = holder.rewardIcon;
                View grayOverlay = holder.grayOverlay;
                TextView tryGetText = holder.tryGetText;
                // Completed: title and description get bit 16 added to their paint flags, the gray
                // overlay and reward icon appear, and the try text becomes INVISIBLE, so it keeps
                // its space. Any other status reverses each of these changes.
                if (model.getStatus() == DailyTaskStatus.COMPLETED) {
                    if (titleText != null) {
                        titleText.setPaintFlags(titleText.getPaintFlags() | 16);
                    }

                    if (descriptionText != null) {
                        descriptionText.setPaintFlags(descriptionText.getPaintFlags() | 16);
                    }

                    if (grayOverlay != null) {
                        grayOverlay.setVisibility(View.VISIBLE);
                    }

                    if (rewardIcon != null) {
                        rewardIcon.setVisibility(View.VISIBLE);
                    }

                    if (tryGetText != null) {
                        tryGetText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (titleText != null) {
                        // -17 is every bit except 16 in two's complement, so & -17 clears only
                        // that bit. This removes the completed styling when a holder is reused for
                        // an unfinished task.
                        titleText.setPaintFlags(titleText.getPaintFlags() & -17);
                    }

                    if (descriptionText != null) {
                        descriptionText.setPaintFlags(descriptionText.getPaintFlags() & -17);
                    }

                    if (grayOverlay != null) {
                        grayOverlay.setVisibility(View.GONE);
                    }

                    if (rewardIcon != null) {
                        rewardIcon.setVisibility(View.GONE);
                    }

                    if (tryGetText != null) {
                        tryGetText.setVisibility(View.VISIBLE);
                    }
                }

                if (tryGetText != null) {
                    String format;
                    if (context == null) {
                        format = "";
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        String localized;
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            String resolved = StringResolver.resolve(applicationContext,
                                    R.string.try_and_get_value,
                                    ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                            localized = resolved == null
                                    ? com.fasterxml.jackson.databind.node.b_2.i(context, R.string.try_and_get_value,
                                    "context.resources.getString(resName)") : resolved;
                        } else {
                            localized = "";
                        }
                        format = StringsKt.replace(localized, "\\n", "\n", false);
                    }
                    // The try text formats the amount through AppUtils2.formatWalletAmount with
                    // the wallet type, unlike the gems label, which appends the raw reward amount.
                    String text = String.format(format, Arrays.copyOf(new Object[]{
                            AppUtils2.formatWalletAmount(context, model.getWalletType(), model.getRewardAmount())}, 1));
                    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                    tryGetText.setText(text);
                }

                if (tryGetText != null) {
                    // A new listener object is built on every bind from code 29, this adapter and
                    // the model now bound, so a reused row never refers to an earlier model.
                    tryGetText.setOnClickListener(new com.google.android.material.snackbar.a_2(29, this, model));
                }
                break;
            }
            // Update-app row: the same earning-text and divider rules as type 2, then taps on the
            // update view get code 0.
            case 3: {
                Context context = this.context;
                View divider = holder.divider;
                TextView completeTaskText = holder.completeTaskText;
                if (model.getPossibleMaxEarning() != null) {
                    if (completeTaskText != null) {
                        completeTaskText.setVisibility(View.VISIBLE);
                    }

                    if (completeTaskText != null) {
                        // Unlike type 2, an application that is not ScrollStateAware leaves the
                        // format as an empty string before the newline replacement.
                        String format = "";
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                format = StringResolver.resolve(applicationContext,
                                        R.string.complete_tasks_to_earn_upto_value,
                                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                if (format == null) {
                                    format = com.fasterxml.jackson.databind.node.b_2.i(context,
                                            R.string.complete_tasks_to_earn_upto_value,
                                            "context.resources.getString(resName)");
                                }
                            }
                            format = StringsKt.replace(format, "\\n", "\n", false);
                        }
                        String text = String.format(format,
                                Arrays.copyOf(new Object[]{model.getPossibleMaxEarning()}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                        completeTaskText.setText(text);
                    }

                    if (divider != null) {
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (completeTaskText != null) {
                        completeTaskText.setVisibility(View.GONE);
                    }

                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                }

                View updateText = holder.updateText;
                if (updateText != null) {
                    updateText.setOnClickListener(new TabActionClickListener(this, 0));
                }
                break;
            }
            // getItemViewType returns only 1, 2 or 3, so no other type reaches this point.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        View v;

        // Type 1 gets the referral banner layout and 3 the update-app layout. Type 2, and any
        // other value, gets the regular task row. attachToRoot is false because RecyclerView
        // attaches the row itself.
        switch (viewType)
        {
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.single_item_daily_task_referral_banner, parent, false);
                break;
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.daily_task_row_update_app, parent, false);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.daily_task_row, parent, false);
                break;
        }

        Intrinsics.checkNotNullExpressionValue(v, "view");
        // The view type goes into the holder together with the inflated view.
        return new DailyTaskViewHolder(viewType, v);
    }

    @Override
    public int getItemViewType(int position) {
        // Each list entry must be a non-null DailyTaskModel; a null entry throws when its action
        // type is read.
        DailyTaskModel task = (DailyTaskModel) this.tasks.get(position);
        DailyTaskAction actionType = task.getActionType();
        // Tasks without an action type are shown with the update-app row.
        if (actionType == null) {
            return 3;
        }
        // The action's ordinal is mapped through DailyTaskActionSwitchMap. Only a mapped value of
        // 1 selects the referral banner; every other action gets the regular row.
        switch (DailyTaskActionSwitchMap.$SwitchMap$com$ongraph$common$models$dailytask$DailyTaskAction[actionType.ordinal()]) {
            case 1:
                return 1;
            default:
                return 2;
        }
    }
}
