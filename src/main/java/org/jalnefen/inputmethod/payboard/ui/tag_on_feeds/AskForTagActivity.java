/*
 * Screen that asks whether to tag a post. It takes either a serialized PostDetailModel or a local
 * video database id from its intent, and closes at once when it has neither. Yes opens
 * AddTagActivity with the same extra under request code 116, and an OK result for that code closes
 * this screen too. No simply closes it. Views are bound through ButterKnife, and the Lottie
 * animation reports to AskForTagAnimatorListener.
 */
package org.jalnefen.inputmethod.payboard.ui.tag_on_feeds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.models.videodetail.PostDetailModel;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;

public class AskForTagActivity extends BaseActivity {

    public PostDetailModel postDetail;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.tv_success_msg)
    TextView tvSuccessMsg;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * -1 means there is no local id; only values above 0 are forwarded.
     */
    public Long localVideoDbId = (long) -1;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 116 is the request code onViewClicked uses to launch AddTagActivity.
        if (resultCode == RESULT_OK && requestCode==116){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_tag);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().hasExtra("POST_DETAIL_MODEL")) {
            // When both extras are present, the post model wins and the local id stays -1.
            postDetail = (PostDetailModel) getIntent().getSerializableExtra("POST_DETAIL_MODEL");
        } else if (getIntent() != null && getIntent().hasExtra("VIDEO_CONTENT_LOCAL_DB_ID")) {
            localVideoDbId = getIntent().getLongExtra("VIDEO_CONTENT_LOCAL_DB_ID", -1);
        } else {
            // finish() does not end onCreate, so the animator listener below is still attached.
            finish();
        }
        animationView.addAnimatorListener(new AskForTagAnimatorListener(this));
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_no:
                finish();
                break;
            case R.id.btn_yes:
                Intent intent=new Intent(this,AddTagActivity.class);
                // With neither value set, AddTagActivity is started with no extra.
                if (postDetail != null) {
                    intent.putExtra("POST_DETAIL_MODEL", postDetail);
                }else if (localVideoDbId!=null && localVideoDbId > 0){
                    intent.putExtra("VIDEO_CONTENT_LOCAL_DB_ID",localVideoDbId);
                }
                startActivityForResult(intent,116);

        }
    }
}
