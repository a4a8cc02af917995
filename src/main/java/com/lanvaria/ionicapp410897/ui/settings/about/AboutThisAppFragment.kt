package com.lanvaria.ionicapp410897.ui.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Hosts AboutThisAppDestination, which takes its view model (hiltViewModel) and nav controller
 * from the composition itself.
 */
@KoverIgnore
class AboutThisAppFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = content {
        AboutThisAppDestination()
    }
}
