/*
 * Hosts a slide-in menu panel whose body is a child content fragment tagged menu_content, and
 * keeps that panel in step with the engine's MenuController. onAttach fetches the controller and
 * onCreateView inflates and binds the frame. onResume registers the fragment with the controller,
 * then either removes the fragment at once when no menu is wanted or asks the controller to show
 * the requested menu. showMenu either slides the whole panel off to the left for Menus.NONE or
 * swaps in the matching content fragment, then updates the vertical title.
 */
package com.fenbeza.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.animation.AnimatorProxy;
import com.fenbeza.internal.AvatarListMenuFragment;
import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.internal.BundleReader;
import com.fenbeza.ui.FadeDrawable;
import com.fenbeza.internal.FeedbackMenuFragment;
import com.fenbeza.ui.TableMenuFragment;
import com.fenbeza.internal.GreenStripeEffect;
import com.fenbeza.internal.LobbyMenuFragment;
import com.fenbeza.internal.MenuContentFragment;
import com.fenbeza.internal.MenuController;
import com.fenbeza.internal.MenuHideAnimationListener;
import com.fenbeza.ui.PortalMenuFragment;
import com.fenbeza.ui.TourTableMenuFragment;
import com.fenbeza.ui.ViewPropertyAnimator;
import com.fenbeza.model.Menus;
import com.fenbeza.platform.R;
import com.fenbeza.view.VerticalLabelView;

public class MenuFragment extends EngineFragment implements BackPressHandler {

    /**
     * Taken from the engine in onAttach, so it is null until the fragment is attached.
     */
    private MenuController menuController;
    /**
     * The menu that showMenu most recently swapped in; onResume compares it with the controller's
     * request to avoid rebuilding the same content.
     */
    public Menus currentMenu;
    /**
     * Latch for onCloseButtonClick; nothing in this class clears it, so a single instance asks the
     * controller to close at most once.
     */
    private boolean closeRequested;
    public boolean transitionsEnabled = true;
    private View fragmentView;

    @BindView(R.id.menu_title_text)
    VerticalLabelView menuTitle;

    @BindView(R.id.menu_root)
    public View menuRootView;

    @BindView(R.id.menu_shader1)
    View menuShader;

    @BindView(R.id.menu_shader2)
    View menuShader2;

    /**
     * Gives both shader views new FadeDrawable backgrounds; showMenu with NONE removes them again.
     */
    public static void applyShaderFilters(MenuFragment m) {
        ViewCompat.setBackground(m.menuShader, new FadeDrawable());
        ViewCompat.setBackground(m.menuShader2, new FadeDrawable());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Held for the fragment's lifetime; onResume and showMenu read it without a null check, so
        // attachment must come before them.
        this.menuController = getEngine().menuController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.frag_menu, container, false);
        ButterKnife.bind(this, fragmentView);

        // The green stripe is looked up by id rather than bound because it only needs a
        // background, which is built from the activity.
        ViewCompat.setBackground(ButterKnife.findById(fragmentView, R.id.menu_green_stripe), new GreenStripeEffect(getActivity()));

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The controller refers to this fragment only while it is resumed, and onPause clears the
        // link again.
        menuController.fragment = this;
        // Back goes to this menu while it is resumed.
        registerEngineListener();

        // With no menu requested, the fragment removes itself without animation and skips the
        // rest, so it never stays resumed with an empty menu.
        if (menuController.requestedMenu == Menus.NONE) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, 0);
            transaction.remove(MenuFragment.this);
            transaction.commit();
            return;
        }

        // Content is rebuilt only when the request differs from what showMenu last installed; for
        // example, resuming with the same menu replaces nothing.
        if (this.currentMenu != this.menuController.requestedMenu)
            this.menuController.showMenu(this.menuController.requestedMenu, null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared only if it still points here, so a newer MenuFragment that has already
        // registered stays linked.
        if (menuController.fragment == this)
            menuController.fragment = null;
    }

    public final void showMenu(Menus menu, Bundle args) {
        if (menu == Menus.NONE) {
            // Hiding path: the content is cleared, the shader backgrounds are dropped, and the
            // panel slides away while MenuHideAnimationListener receives the animation's events.
            MenuContentFragment contentFragment = (MenuContentFragment) getChildFragmentManager().findFragmentByTag("menu_content");

            if (contentFragment != null)
                contentFragment.clearContent();

            ViewCompat.setBackground(menuShader, (android.graphics.drawable.Drawable) null);
            ViewCompat.setBackground(menuShader2, (android.graphics.drawable.Drawable) null);

            // Where nineoldandroids needs its proxy, the pivot is set through AnimatorProxy,
            // otherwise on the view itself; both pivots go to the top-left corner.
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(fragmentView).setPivotX(0.0F);
            } else {
                fragmentView.setPivotX(0.0F);
            }
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(fragmentView).setPivotY(0.0F);
            } else {
                fragmentView.setPivotY(0.0F);
            }

            // Translating by minus the width moves the panel fully past the left edge; a 400 px
            // wide panel, for example, ends at an x offset of -400.
            ViewPropertyAnimator.animate(fragmentView)
                    .translationX(-fragmentView.getWidth())
                    .setListener(new MenuHideAnimationListener(this))
                    .start();
        } else {
            Fragment contentFragment = getChildFragmentManager().findFragmentByTag("menu_content");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The controller's current request, read before the switches, decides whether the
            // list-style menus animate: coming from AVATAR_LIST they swap instantly.
            final Menus lastMenu = menuController.requestedMenu;

            // Enter and exit animations for the child transaction: AVATAR_LIST swaps with none,
            // PORTAL and FEEDBACK use the forward pair, and LOBBY, GAME and TOUR_GAME use the
            // reverse pair; a value with no case keeps the default animations.
            switch (menu) {
                case AVATAR_LIST:
                    transaction.setCustomAnimations(0, 0);
                    break;
                case PORTAL:
                    transaction.setCustomAnimations(R.anim.s3_to_front, R.anim.s3_to_back);
                    break;
                case LOBBY:
                case GAME:
                case TOUR_GAME:
                    if (lastMenu == Menus.AVATAR_LIST) {
                        transaction.setCustomAnimations(0, 0);
                    } else {
                        transaction.setCustomAnimations(R.anim.s3_to_front_reverse, R.anim.s3_to_back_reverse);
                    }
                    break;
                case FEEDBACK:
                    transaction.setCustomAnimations(R.anim.s3_to_front, R.anim.s3_to_back);
                    break;
            }

            Fragment newFragment;
            // Each listed menu gets a new content fragment; any value without a case throws
            // IllegalArgumentException before the transaction is committed.
            switch (menu) {
                case PORTAL:
                    newFragment = new PortalMenuFragment();
                    break;
                case GAME:
                    newFragment = new TableMenuFragment();
                    break;
                case TOUR_GAME:
                    newFragment = new TourTableMenuFragment();
                    break;
                case LOBBY:
                    newFragment = new LobbyMenuFragment();
                    break;
                case FEEDBACK:
                    newFragment = new FeedbackMenuFragment();
                    break;
                case AVATAR_LIST:
                    newFragment = new AvatarListMenuFragment();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown menu!");
            }

            // Initial content takes its arguments from this fragment's own arguments
            if (args == null && contentFragment == null) {
                newFragment.setArguments(getArguments().getParcelable("mp"));
            } else {
                newFragment.setArguments(args);
            }

            // Replacing under the same tag keeps exactly one content fragment, which onBackPressed
            // and the NONE path look up by that tag.
            transaction.replace(R.id.menu_content, newFragment, "menu_content");
            transaction.commit();

            final Resources resources = getResources();
            String title = null;
            // PORTAL with arguments whose id is 1 gets the cashier title and with any other id an
            // empty title; PORTAL without arguments and AVATAR_LIST leave title null, so the
            // previous title stays.
            switch (menu) {
                case PORTAL:
                    if (args != null) {
                        long subId = BundleReader.readId(args);
                        if (subId == 1)
                            title = resources.getString(R.string.cashier);
                        else
                            title = "";
                    }
                    break;
                case FEEDBACK:
                    title = resources.getString(R.string.lobby_feedback);
                    break;
                case LOBBY:
                case GAME:
                case TOUR_GAME:
                    title = resources.getString(R.string.mopo_menu);
                    break;
            }

            if (title != null)
                setTitle(title);

            // Recorded only on this path; hiding with NONE leaves currentMenu unchanged.
            currentMenu = menu;
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is passed to the current content fragment, which must implement
        // BackPressHandler for the cast to succeed.
        BackPressHandler contentFragment = (BackPressHandler) getChildFragmentManager().findFragmentByTag("menu_content");
        contentFragment.onBackPressed();
    }

    @Override
    protected boolean needsEngineListener() {
        return true;
    }

    /** The back key, through the engine's back listener. */
    @Override
    public void onDone() {
        onBackPressed();
    }

    @OnClick({R.id.menu_shader1, R.id.menu_shader2, R.id.menu_close_button})
    public void onCloseButtonClick(View v) {
        // Taps on either shader or on the close button all arrive here, and the flag turns
        // repeated taps into no-ops.
        if (!closeRequested) {
            closeRequested = true;
            menuController.close();
        }
    }

    public final void setTitle(String title) {
        // Writes the label's fields directly, measures the new text into textBounds with the
        // label's paint, then requests layout because the size may change and invalidates to
        // redraw; title must not be null.
        this.menuTitle.text = title;
        this.menuTitle.paint.getTextBounds(title, 0, title.length(), this.menuTitle.textBounds);
        this.menuTitle.requestLayout();
        this.menuTitle.invalidate();
    }
}
