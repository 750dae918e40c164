/*
 * On each animator frame, sets the view's layout height to the animated Int and requests a
 * relayout.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorListener(@JvmField val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
