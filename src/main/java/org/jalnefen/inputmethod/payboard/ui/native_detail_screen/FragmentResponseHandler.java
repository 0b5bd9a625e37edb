/*
 * Routes the results of several detail-screen requests to the fragment they belong to. The kind
 * number given at construction picks the behaviour, and target is cast to whatever that kind
 * expects. As a ResultCallback it fills the comment suggestion list on a post or video fragment,
 * or ends a report-abuse request with an OK dialog or a toast. As a GiftListListener and
 * TipListListener it stores the loaded gift list or appends supporters. Kind numbers mean
 * different targets in each interface, so an instance works only through the methods whose casts
 * match its target; any other call fails with ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.elrevik.common.models.videodetail.TipObj;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.elrevik.common.models.CommentSuggestionDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.merged.a_2;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import resources.ResourceUtils;
import callbacks.ResultCallback;
import retrofit2.Response;
import app.background.StringResolver;

public final class FragmentResponseHandler implements ResultCallback , GiftListListener, TipListListener {
	/**
	 * Selects the branch in every callback; it never changes after construction.
	 */
	public final int kind;
    /**
     * A fragment, a_2, SupporterListCallback or ReportAbuseClickHandler, depending on kind and on
     * which callback is invoked.
     */
    public final Object target;
    
    @Override
	public void onGiftListLoaded(SupportGiftList giftList) {
		// Kind is ignored here, so target must be a PostDetailFragment. A non-null list is only
		// stored on the fragment. A null list, which GiftListLoadTask passes on failure, shows the
		// generic error message instead.
		if (giftList != null) {
			((PostDetailFragment)this.target).giftList = giftList;
		} else {
			PostDetailFragment fragment = ((PostDetailFragment)this.target);
			fragment.showErrorMessage(StringResolver.resolve(R.string.something_went_wrong, ((PostDetailFragment)this.target).getActivity()), true);
		}
	}
    
    @Override
	public void onTipsLoaded(List<TipObj> tips) {
		// Kind 1 expects target to be an a_2 whose b is a PostDetailFragment and whose a is a
		// ProgressBar; any other kind expects a SupporterListCallback.
		switch(this.kind) {
		case 1: {
			// A null list and an empty one are treated alike, and neither touches the adapter.
			// Either way the loading indicator is hidden afterwards, so loading ends on screen
			// whether or not supporters came back.
			if (tips != null && tips.size() > 0) {
				((a_2)this.target).b.supporterAdapter.addSupporters(tips);
			}
			else {
				((a_2)this.target).b.adapterPosition = -1;
			}
			((a_2)this.target).a.setVisibility(View.GONE);
			return;
		} 
		
		// Same steps as kind 1, but the fragment and progress bar are reached through
		// SupporterListCallback's named fields.
		default: {
			if (tips != null && tips.size() > 0) {
				((SupporterListCallback)this.target).fragment.supporterAdapter.addSupporters(tips);
			}
			else {
				((SupporterListCallback)this.target).fragment.adapterPosition = -1;
			}
			((SupporterListCallback)this.target).progressBar.setVisibility(View.GONE);
		} 
		}  	
	}

    @Override
    public void onSuccess(Object object) {
        // Kinds 0 and 1 load comment suggestions from a raw Retrofit Response. Kinds 2 and 3, and
        // any other kind, finish a report-abuse request: their target is a ReportAbuseClickHandler
        // whose listener is a ConfirmMenuItemClickListener holding the fragment.
        switch (this.kind) {
            case 0: {
            	PostDetailFragment fragment = ((PostDetailFragment)this.target);
            	// Everything is skipped once the fragment is detached (getActivity() is null), so
            	// no views of a gone screen are touched. The instanceof check makes sure the body
            	// is only read from a Response.
            	if (fragment.getActivity() != null && object != null && object instanceof Response) {
            		Response response = (Response)object;
            		if ((response.body()) != null) {
            			ArrayList<CommentSuggestionDTO> items = null;
            			try {
            				// The body is read as a string and parsed as a JSON array of
            				// CommentSuggestionDTO. An IOException while reading is printed and
            				// leaves items null, which falls through to hiding the list.
            				items = new Gson().fromJson(((ResponseBody)response.body()).string(), new TypeToken<ArrayList<CommentSuggestionDTO>>() {                
            				}.getType());
            			} catch (IOException e) {
            				e.printStackTrace();
            			}

            			// Example: a body of "[]" gives an empty list, so the suggestion list is
            			// hidden. A body with two suggestions schedules the reveal, then appends
            			// both to the fragment's list and refreshes the adapter.
            			if (items != null && items.size() > 0) {
            				// The reveal runs 700 ms later on the Looper of the thread that
            				// created this Handler. The items are added right now, so the list is
            				// already filled when UiUpdateRunnable kind 0 makes it visible and
            				// starts its animation.
            				new Handler().postDelayed(new UiUpdateRunnable(this, 0), 700L);
            				fragment.commentSuggestions.addAll(items);
            				fragment.commentSuggestionAdapter.notifyDataSetChanged();
            			}
            			else {
            				fragment.suggestion_list.setVisibility(View.GONE);
            			}
            		}
        		}
            	return;
            } 
            
            // Same flow as kind 0 for a VideoDetailFragment, using its suggestionItems and
            // suggestionAdapter. The delayed reveal uses UiUpdateRunnable kind 2, whose default
            // branch casts to VideoDetailFragment.
            case 1: {
            	VideoDetailFragment fragment = ((VideoDetailFragment)this.target);
            	if (fragment.getActivity() != null && object != null && object instanceof Response) {
            		Response apiResponse = (Response)object;
            		if ((apiResponse.body()) != null) {
            			ArrayList<CommentSuggestionDTO> items = null;
            			try {
            				items = new Gson().fromJson(((ResponseBody)apiResponse.body()).string(), new TypeToken<ArrayList<CommentSuggestionDTO>>() {
            				}.getType());
            			} catch (IOException e) {
            				e.printStackTrace();
            			}

            			if (items != null && items.size() > 0) {
            				new Handler().postDelayed(new UiUpdateRunnable(this, 2), 700L);
            				fragment.suggestionItems.addAll(items);
            				fragment.suggestionAdapter.notifyDataSetChanged();
            			}
            			else {
            				fragment.suggestion_list.setVisibility(View.GONE);
            			}
            		}
        		}
            	return;
            } 

            case 2: {
            	// object is cast to Response without a type check, so this branch needs a
            	// Response. Only when the post fragment is still attached and the body is non-null
            	// does it hide the progress indicator and show the reporting-done OK dialog;
            	// otherwise nothing happens.
            	if (((PostDetailFragment)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null && (((Response)object).body() )!= null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).setProgressVisible(false);
            		DialogUtils.getInstance();
            		DialogUtils.showOkDialog(((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity(), ResourceUtils.getString(R.string.reporting_done_title, ((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()), ResourceUtils.getString(R.string.reporting_done_msg, ((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()), null);
            	}
            	return;
            }
            case 3: {
            	// Same report completion for a QnADetailFragmentNew, which hides its progress
            	// through showProgress(false).
            	if (((QnADetailFragmentNew)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null && (((Response)object).body()) != null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).showProgress(false);
            		DialogUtils.getInstance();
            		DialogUtils.showOkDialog(((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).getActivity(), ResourceUtils.getString(R.string.reporting_done_title, ((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).getActivity()), ResourceUtils.getString(R.string.reporting_done_msg, ((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).getActivity()), null);
            	}
            	return;
            }
            
            default: {
            	// Any kind other than 0 to 3 is treated as a report made on a VideoDetailFragment.
            	if (((VideoDetailFragment)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null && ((Response)object).body() != null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).setProgressVisible(false);
                	DialogUtils.getInstance();
                	DialogUtils.showOkDialog(((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity() , ResourceUtils.getString(R.string.reporting_done_title, ((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()) , ResourceUtils.getString(R.string.reporting_done_msg, ((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()), null);
            	}
            }
            
        }
    }

    @Override
	public void onFailure() {
        switch (this.kind) {
            // For the suggestion kinds 0 and 1 the activity is only read and the screen is left as
            // it was, so a failed suggestion request keeps whatever the list showed.
            case 0: {
            	((PostDetailFragment)this.target).getActivity();
            	return;
            }
            
            case 1: {
            	((VideoDetailFragment)this.target).getActivity();
            	return;
            }
            
            case 2: {
            	// A report failure on a still-attached post fragment hides the progress indicator
            	// and shows a short something-went-wrong toast in place of the dialog.
            	if (((PostDetailFragment)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).setProgressVisible(false);
            		Toast.makeText(((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity(), ResourceUtils.getString(R.string.something_went_wrong, ((PostDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()), Toast.LENGTH_SHORT).show();
            	}
            	return;
            }
            
            case 3: {
            	// Same failure handling for a QnADetailFragmentNew.
            	if (((QnADetailFragmentNew)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).showProgress(false);
                    Toast.makeText(((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).getActivity(), ResourceUtils.getString(R.string.something_went_wrong, ((QnADetailFragmentNew)((ConfirmMenuItemClickListener)listener).target).getActivity()), Toast.LENGTH_SHORT).show();
            	}
            	return;
            }
            
            default: {
            	// The default branch again means a report made on a VideoDetailFragment.
            	if (((VideoDetailFragment)((ConfirmMenuItemClickListener)((ReportAbuseClickHandler)this.target).listener).target).getActivity() != null) {
            		MenuItem.OnMenuItemClickListener listener = ((ReportAbuseClickHandler)this.target).listener;
            		((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).setProgressVisible(false);
            		Toast.makeText(((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity() , ResourceUtils.getString(R.string.something_went_wrong, ((VideoDetailFragment)((ConfirmMenuItemClickListener)listener).target).getActivity()), Toast.LENGTH_SHORT).show();
            	}
            }
            
        }
    }

    /**
     * Stores the pair that every callback dispatches on. Nothing ties n to the runtime type of
     * object, so a mismatch shows up only as a ClassCastException when a callback runs.
     */
    public FragmentResponseHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}
