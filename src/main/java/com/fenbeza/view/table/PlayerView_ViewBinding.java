/*
 * ButterKnife binder for PlayerView. The constructor finds each required child by id, casts it,
 * assigns it to the target's field and puts click listeners on the free-seat and avatar views; the
 * messages name onFreeSeatClick and onAvatarClick as the targets. unbind removes both listeners
 * and drops the two view references, leaving the target's fields assigned.
 */
package com.fenbeza.view.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.FreeSeatClickListener;
import com.fenbeza.ui.AvatarClickListener2;
import com.fenbeza.view.BountyView;
import com.fenbeza.view.PlayerStatusView;
import com.fenbeza.view.PlayerTimerView;
import butterknife.internal.Utils;

public final class PlayerView_ViewBinding implements Unbinder {
    private PlayerView target;

    private View freeSeatView;

    private View avatarClickView;

    public PlayerView_ViewBinding(PlayerView target, View view) {
        this.target = target;
        target.timer = Utils.findRequiredViewAsType(view, R.id.player_timer, "field 'timer'", PlayerTimerView.class);
        target.bg = Utils.findRequiredViewAsType(view, R.id.player_bg, "field 'bg'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(view, R.id.player_status, "field 'status'", PlayerStatusView.class);
        // The free-seat and avatar views are looked up uncast first, because the same View object
        // is kept for installing and later removing its listener.
        View freeSeat = Utils.findRequiredView(view, R.id.player_freeseat, "field 'freeSeat' and method 'onFreeSeatClick'");
        target.freeSeat = Utils.castView(freeSeat, R.id.player_freeseat, "field 'freeSeat'", ImageView.class);
        freeSeatView = freeSeat;
        freeSeatView.setOnClickListener(new FreeSeatClickListener(this, target));
        target.takenSeat = Utils.findRequiredViewAsType(view, R.id.player_takenseat, "field 'takenSeat'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.player_name, "field 'name'", TextView.class);
        View avatarClick = Utils.findRequiredView(view, R.id.player_avatar, "field 'avatarView' and method 'onAvatarClick'");
        target.avatarView = Utils.castView(avatarClick, R.id.player_avatar, "field 'avatarView'", AvatarView.class);
        avatarClickView = avatarClick;
        avatarClickView.setOnClickListener(new AvatarClickListener2(this, target));
        target.actionView = Utils.findRequiredViewAsType(view, R.id.player_action, "field 'actionView'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(view, R.id.player_money, "field 'moneyView'", TextView.class);
        target.bountyView = Utils.findRequiredViewAsType(view, R.id.player_bounty, "field 'bountyView'", BountyView.class);
    }

    /**
     * Each listener is cleared only while its reference is held, so a second unbind does nothing.
     */
    public void unbind() {
        if (freeSeatView != null) {
            freeSeatView.setOnClickListener(null);
            freeSeatView = null;
        }

        if (avatarClickView != null) {
            avatarClickView.setOnClickListener(null);
            avatarClickView = null;
        }
    }
}
