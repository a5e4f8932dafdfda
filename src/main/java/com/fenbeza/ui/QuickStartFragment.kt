/*
 * Builds the quick-start lobby screen: four panels, each run by its own controller inside a
 * FrameLayout, plus a top-panel navigator and a child area for a filters fragment. In the animated
 * case, the content slides down from above its slot and the navigator stays locked until the slide
 * ends; showContent runs the reverse slide. Lobby-switch changes from the navigator's mode
 * switcher reach applyAnimated, which updates the switch and all four controllers. Controllers
 * call back through QuickStartHost: attachFrame and resetPanel fade and restore panels,
 * showFragment adds the filters fragment, and onDone is forwarded to it.
 */
package com.fenbeza.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenbeza.platform.R
import android.support.v4.view.ViewCompat

class QuickStartFragment : LobbyBaseFragment(), QuickStartHost {

	lateinit var ringController: RingQuickStartDesc
	lateinit var sngController: SngQuickStartDesc
	lateinit var nextController: NextQuickStartDescription
	lateinit var spinController: SpinQuickStartDesc
	@JvmField
	var filtersFragment: Fragment? = null

	private lateinit var lobbyBgStub: View
	private lateinit var bottomPanelStub: View
	private lateinit var contentRoot: View
	lateinit var filtersRoot: View
	private lateinit var vertAnchor: View
	private lateinit var horizAnchor: View
	private lateinit var roots: List<FrameLayout>

	private fun slideContentIn() {
		// Starting one height up puts the content just above its slot. This runs through whenReady
		// because height is 0 before layout, and a 0 height would skip the slide.
		ViewProperties.setTranslationY(contentRoot, -contentRoot.height.toFloat())
		ViewPropertyAnimator.animate(contentRoot).setListener(null).translationY(0.0f).setListener(ContentOpenAction(this))
	}

	// The slide-in has ended: the navigator unlocks and the stubs go, as without the slide-in.
	internal fun onContentShown() {
		navigator.locked = false
		lobbyBgStub.visibility = View.GONE
		bottomPanelStub.visibility = View.GONE
	}

	/**
	 * The same flag goes to setLobbySwitch and then to each of the four controllers in order.
	 */
	private fun applyAnimated(animated: Boolean) {
		setLobbySwitch(animated)
		ringController.updateDescription(animated)
		sngController.updateDescription(animated)
		nextController.updateDescription(animated)
		spinController.updateDescription(animated)
	}

	override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		navigator = LobbyTopPanel(false, LobbyBaseFragment.lobbySwitch)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View? {
		val layout = inflater.inflate(R.layout.frag_quickstart, container, false)

		lobbyBgStub = ViewUtils3.find(layout, R.id.quickstart_green_bg_stub)
		bottomPanelStub = ViewUtils3.find(layout, R.id.quickstart_bottom_stub)
		contentRoot = ViewUtils3.find(layout, R.id.quickstart_content_root)
		// Order matters: indices 0 to 3 feed the ring, sng, next and spin controllers below.
		roots = listOf(
			ViewUtils3.find(layout, R.id.quickstart_ring_root) as FrameLayout,
			ViewUtils3.find(layout, R.id.quickstart_sng_root) as FrameLayout,
			ViewUtils3.find(layout, R.id.quickstart_next_root) as FrameLayout,
			ViewUtils3.find(layout, R.id.quickstart_spin_root) as FrameLayout)
		filtersRoot = ViewUtils3.find(layout, R.id.quickstart_filters_root)
		vertAnchor = ViewUtils3.find(layout, R.id.quickstart_vert_anchor)
		horizAnchor = ViewUtils3.find(layout, R.id.quickstart_horiz_anchor)

		ringController = RingQuickStartDesc(engine, roots[0], this)
		sngController = SngQuickStartDesc(engine, roots[1], this)
		nextController = NextQuickStartDescription(engine, roots[2], this)
		spinController = SpinQuickStartDesc(engine, roots[3], this)

		navigator.bindViews(layout)
		// The flag is false while the activity is not ready, or when any step of the optional
		// chain leaves it empty; otherwise the chain's own result decides.
		val animated: Boolean = if (!engine.activity.isReady()) false else engine.activity.getOptional()
			.map(OptionalFromResult.INSTANCE)
			.filter(PresentPredicate.INSTANCE)
			.map(ScreenInfoExtractor.INSTANCE)
			.map(ScreenTypeCheck.INSTANCE)
			.orElse(false) as Boolean
		navigator.onBind(engine, animated)

		if (animated) {
			navigator.locked = true
			ViewUtils3.whenReady(layout) { slideContentIn() }
		} else {
			// Without the slide-in, the stubs go at once and the navigator is never locked.
			lobbyBgStub.visibility = View.GONE
			bottomPanelStub.visibility = View.GONE
		}

		applyAnimated(LobbyBaseFragment.lobbySwitch)

		// Later switch changes rerun applyAnimated with the new value; the call above covers the
		// current one.
		navigator.getModeSwitcher().getDelegate().attach { applyAnimated(it) }
		return layout
	}

	override fun onResume() {
		super.onResume()
		// The tag lookup finds a filters fragment the child manager still holds and gives null
		// otherwise. onPause drops the reference.
		filtersFragment = getChildFragmentManager().findFragmentByTag(FILTERS_FRAGMENT)
	}

	override fun onPause() {
		super.onPause()
		filtersFragment = null
	}

	fun showContent(onDone: () -> Unit) {
		lobbyBgStub.visibility = View.VISIBLE
		bottomPanelStub.visibility = View.VISIBLE

		val topPanel = navigator
		// The switcher's expanded state is set to the opposite of quickStart, with animation.
		topPanel.lobbySwitcher.setExpanded(!topPanel.quickStart, true)

		ViewPropertyAnimator.animate(contentRoot)
			.translationY(-contentRoot.height.toFloat())
			.setListener(ContentCloseAction(onDone))
	}

	override fun attachFrame(rootView: FrameLayout) {
		vertAnchor.visibility = View.INVISIBLE
		horizAnchor.visibility = View.INVISIBLE

		// FadeDrawable foregrounds go on the roots that NotLayoutPredicate(rootView) lets through.
		// resetPanel clears every foreground and shows the anchors again.
		OptionalChain.from(roots)
			.filter(NotLayoutPredicate(rootView))
			.forEach { ViewProperties.setForeground(it, FadeDrawable()) }
	}

	override fun resetPanel() {
		roots
			.filter{it.foreground != null}
			.forEach{it.foreground = null}

		vertAnchor.visibility = View.VISIBLE
		horizAnchor.visibility = View.VISIBLE
	}

	override fun showFragment(filterFragment: () -> Fragment) {
		// The factory runs only when no filters fragment is held. The field is set before commit,
		// so a second call adds nothing.
		if (filtersFragment == null) {
			val currentFiltersFragment = filterFragment()
			filtersFragment = currentFiltersFragment
			ViewCompat.setBackground(filtersRoot, FadeDrawable())
			val transaction = getChildFragmentManager().beginTransaction()
			// Zero animation ids add the fragment with no transition.
			transaction.setCustomAnimations(0, 0)
			transaction.add(R.id.quickstart_filters_root, currentFiltersFragment, FILTERS_FRAGMENT)
			transaction.commit()
		}
	}

	override fun onDone() {
		// A present filters fragment must implement DoneListener, otherwise this cast
		// throws.
		if (filtersFragment != null)
			(filtersFragment as DoneListener).onDone()
		else super.onDone()
	}

	companion object {
		/**
		 * The same tag is used both to add and to look up the filters fragment.
		 */
		private var FILTERS_FRAGMENT = "fr"
	}
}
