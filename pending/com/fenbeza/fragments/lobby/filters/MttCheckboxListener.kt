package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.MttTournamentsFilterFragment

class MttCheckboxListener(
    private val owner: MttTournamentsFilterFragment
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        // While ignoreChanges is set, checkbox changes leave the filter untouched, so states set
        // during that time are not copied into the filter.
        if (owner.ignoreChanges) {
            return
        }

        // Each checkbox writes its state to the filter flag of the same name. A button matching
        // none of these is ignored.
        when (button) {
            owner.gameTypeLimit -> owner.filter.gameTypeLimit = checked
            owner.gameTypeNoLimit -> owner.filter.gameTypeNoLimit = checked
            owner.gameTypeOmaha -> owner.filter.gameTypeOmaha = checked
            owner.buyInFreeroll -> owner.filter.buyInFreeroll = checked
            owner.buyInLow -> owner.filter.buyInLow = checked
            owner.buyInMid -> owner.filter.buyInMid = checked
            owner.buyInHigh -> owner.filter.buyInHigh = checked
            owner.tourTypeNormal -> owner.filter.tourTypeNormal = checked
            owner.tourTypeKnockout -> owner.filter.tourTypeKnockout = checked
            owner.tourTypeSatellite -> owner.filter.tourTypeSatellite = checked
            owner.tourTypeRebuy -> owner.filter.tourTypeRebuy = checked
            owner.tourTypeShootout -> owner.filter.tourTypeShootout = checked
            owner.stateAnnounced -> owner.filter.stateAnnounced = checked
            owner.stateRunning -> owner.filter.stateRunning = checked
            owner.stateRegistering -> owner.filter.stateRegistering = checked
            owner.stateCompleted -> owner.filter.stateCompleted = checked
        }
    }
}
