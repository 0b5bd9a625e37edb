/*
 * Hosts a single Compose screen: on creation it fills the window with a themed surface that layers
 * a background image under SupportScreen. The view model is obtained through Koin and handed to
 * SupportScreen, its only consumer in this activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens.SupportScreen
import org.jalnefen.inputmethod.payboard.ui.theme.AppTheme
import com.money91.R

class GenericComposeActivity: ComponentActivity() {
    /**
     * Resolved by Koin on first access and scoped to this activity, so the same instance outlives
     * configuration changes while onCreate rebuilds the content.
     */
    private val viewModel: GenericComposeViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent so the activity's saved state is restored first.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme (
                true
            ) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                )
                {

                    // Surface places children in a Box, so this image is drawn before SupportScreen
                    // and sits behind it at the top of the screen.
                    Image(
                        painter = painterResource(id = R.drawable.explore_bg),
                        contentDescription = "background",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(0.dp, 0.dp, 0.dp, 400.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // Drawn after the image, so it overlays it; every recomposition receives the
                    // same view model instance.
                    SupportScreen(viewModel)
                }
            }
        }
    }
}
