/*
 * Maps each Easing enum value to the matching ready-made interpolator in EasingFunctions.
 * ChartAnimator's Easing overloads use it so they can take a plain enum and still pass an
 * EasingInterpolator to ObjectAnimator.setInterpolator. The lookup keeps no state, and each call
 * returns the EasingFunctions field as it is, without creating an interpolator.
 */
package com.github.mikephil.charting.animation;

public class EasingInterpolators {
	/**
	 * A null easing throws NullPointerException at the switch, as switching on a null enum does in
	 * Java.
	 */
	public static EasingInterpolator toInterpolator(Easing easing) {
		EasingInterpolator interpolator;
		
		// Each listed case picks the EasingFunctions field of the same name; for example
		// EaseOutBounce yields EasingFunctions.EaseOutBounce.
		switch (easing) {
			case EaseInQuad:
	            interpolator = EasingFunctions.EaseInQuad;
	            break;
	        case EaseOutQuad:
	        	interpolator = EasingFunctions.EaseOutQuad;
	            break;
	        case EaseInOutQuad:
	        	interpolator = EasingFunctions.EaseInOutQuad;
	            break;
	        case EaseInCubic:
	        	interpolator = EasingFunctions.EaseInCubic;
	            break;
	        case EaseOutCubic:
	        	interpolator = EasingFunctions.EaseOutCubic;
	            break;
	        case EaseInOutCubic:
	        	interpolator = EasingFunctions.EaseInOutCubic;
	            break;
	        case EaseInQuart:
	        	interpolator = EasingFunctions.EaseInQuart;
	            break;
	        case EaseOutQuart:
	        	interpolator = EasingFunctions.EaseOutQuart;
	            break;
	        case EaseInOutQuart:
	        	interpolator = EasingFunctions.EaseInOutQuart;
	            break;
	        case EaseInSine:
	        	interpolator = EasingFunctions.EaseInSine;
	            break;
	        case EaseOutSine:
	        	interpolator = EasingFunctions.EaseOutSine;
	            break;
	        case EaseInOutSine:
	        	interpolator = EasingFunctions.EaseInOutSine;
	            break;
	        case EaseInExpo:
	        	interpolator = EasingFunctions.EaseInExpo;
	            break;
	        case EaseOutExpo:
	        	interpolator = EasingFunctions.EaseOutExpo;
	            break;
	        case EaseInOutExpo:
	        	interpolator = EasingFunctions.EaseInOutExpo;
	            break;
	        case EaseInCirc:
	        	interpolator = EasingFunctions.EaseInCirc;
	            break;
	        case EaseOutCirc:
	        	interpolator = EasingFunctions.EaseOutCirc;
	            break;
	        case EaseInOutCirc:
	        	interpolator = EasingFunctions.EaseInOutCirc;
	            break;
	        case EaseInElastic:
	        	interpolator = EasingFunctions.EaseInElastic;
	            break;
	        case EaseOutElastic:
	        	interpolator = EasingFunctions.EaseOutElastic;
	            break;
	        case EaseInOutElastic:
	        	interpolator = EasingFunctions.EaseInOutElastic;
	            break;
	        case EaseInBack:
	        	interpolator = EasingFunctions.EaseInBack;
	            break;
	        case EaseOutBack:
	        	interpolator = EasingFunctions.EaseOutBack;
	            break;
	        case EaseInOutBack:
	        	interpolator = EasingFunctions.EaseInOutBack;
	            break;
	        case EaseInBounce:
	        	interpolator = EasingFunctions.EaseInBounce;
	            break;
	        case EaseOutBounce:
	        	interpolator = EasingFunctions.EaseOutBounce;
	            break;
	        case EaseInOutBounce:
	        	interpolator = EasingFunctions.EaseInOutBounce;
	            break;
	        // Any Easing constant without its own case falls back to EasingFunctions.Default, so
	        // the interpolator is never left unset.
	        default:
	        	interpolator = EasingFunctions.Default;
	            break;
		}

		// The variable is assigned on every path, so the result is null only if the chosen
		// EasingFunctions field itself is null.
		return interpolator;
	}
}
