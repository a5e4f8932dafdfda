/*
 * Listens for check changes on the MTT filter checkboxes and copies each new state straight into
 * one boolean on the owner's filter. The owner's checkbox fields and filter are read again on
 * every call, so views or a filter replaced on the owner are picked up without registering the
 * listener again.
 */
package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.MttFilterFragment

class MttCheckboxListener(
    private val owner: MttFilterFragment
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        // Each checkbox writes its state to the filter flag it is read from. A button matching
        // none of these is ignored.
        when (button) {
            // The pairing is fixed by this table. For example, checking gameTypeLimit sets
            // filter.isVibrationEnabled to true and unchecking it sets false.
            owner.gameTypeLimit -> owner.filter.isVibrationEnabled = checked
            owner.gameTypeNoLimit -> owner.filter.isNotificationsEnabled = checked
            owner.gameTypeOmaha -> owner.filter.isAutoPlay = checked
            owner.buyInFreeroll -> owner.filter.isShowChat = checked
            owner.buyInLow -> owner.filter.isShowTimer = checked
            owner.buyInMid -> owner.filter.isFullscreen = checked
            owner.buyInHigh -> owner.filter.isMuted = checked
            owner.tourTypeNormal -> owner.filter.isShowHints = checked
            owner.tourTypeKnockout -> owner.filter.isAnimations = checked
            owner.tourTypeSatellite -> owner.filter.isTutorialShown = checked
            owner.tourTypeRebuy -> owner.filter.isDarkMode = checked
            owner.tourTypeShootout -> owner.filter.isConfirmExit = checked
            owner.stateAnnounced -> owner.filter.isRankedOnly = checked
            owner.stateRunning -> owner.filter.isShowBalance = checked
            owner.stateRegistering -> owner.filter.isAutoRefresh = checked
            owner.stateCompleted -> owner.filter.isCompact = checked
        }
    }
}
