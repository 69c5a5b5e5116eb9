package com.dranevia.views.ripplebutton;

public final class R {
	
	public static final class attr {
		public static final int mrl_rippleAlpha = 2130772071;
		public static final int mrl_rippleBackground = 2130772075;
		public static final int mrl_rippleColor = 2130772068;
		public static final int mrl_rippleDelayClick = 2130772076;
		public static final int mrl_rippleDimension = 2130772069;
		public static final int mrl_rippleDuration = 2130772072;
		public static final int mrl_rippleFadeDuration = 2130772073;
		public static final int mrl_rippleHover = 2130772074;
		public static final int mrl_rippleInAdapter = 2130772078;
		public static final int mrl_rippleOverlay = 2130772070;
		public static final int mrl_ripplePersistent = 2130772077;
		public static final int mrl_rippleRoundedCorners = 2130772079;
		public static final int rv_alpha = 2130772087;
		public static final int rv_centered = 2130772092;
		public static final int rv_color = 2130772091;
		public static final int rv_framerate = 2130772088;
		public static final int rv_rippleDuration = 2130772089;
		public static final int rv_ripplePadding = 2130772094;
		public static final int rv_type = 2130772093;
		public static final int rv_zoom = 2130772095;
		public static final int rv_zoomDuration = 2130772090;
		public static final int rv_zoomScale = 2130772096;
	 }

	public static final class id {
		public static final int rectangle = 2131623984;
		public static final int doubleRipple = 2131623983;
		public static final int simpleRipple = 2131623985;
	}
	
	public static final class color {
		public static final int rippelColor = 2131558465;
	}
	
	public static final class styleable {
		public static final int MaterialRippleLayout_mrl_rippleAlpha = 3;
		public static final int MaterialRippleLayout_mrl_rippleBackground = 7;
		public static final int MaterialRippleLayout_mrl_rippleColor = 0;
		public static final int MaterialRippleLayout_mrl_rippleDelayClick = 8;
		public static final int MaterialRippleLayout_mrl_rippleDimension = 1;
		public static final int MaterialRippleLayout_mrl_rippleDuration = 4;
		public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 5;
		public static final int MaterialRippleLayout_mrl_rippleHover = 6;
		public static final int MaterialRippleLayout_mrl_rippleInAdapter = 10;
		public static final int MaterialRippleLayout_mrl_rippleOverlay = 2;
		public static final int MaterialRippleLayout_mrl_ripplePersistent = 9;
		public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11;
		public static final int RippleView_rv_alpha = 0;
		public static final int RippleView_rv_centered = 5;
		public static final int RippleView_rv_color = 4;
		public static final int RippleView_rv_framerate = 1;
		public static final int RippleView_rv_rippleDuration = 2;
		public static final int RippleView_rv_ripplePadding = 7;
		public static final int RippleView_rv_type = 6;
		public static final int RippleView_rv_zoom = 8;
		public static final int RippleView_rv_zoomDuration = 3;
		public static final int RippleView_rv_zoomScale = 9;
		public static final int[] MaterialRippleLayout = { R.attr.mrl_rippleColor,
				R.attr.mrl_rippleDimension, R.attr.mrl_rippleOverlay,
				R.attr.mrl_rippleAlpha, R.attr.mrl_rippleDuration,
				R.attr.mrl_rippleFadeDuration, R.attr.mrl_rippleHover,
				R.attr.mrl_rippleBackground, R.attr.mrl_rippleDelayClick,
				R.attr.mrl_ripplePersistent, R.attr.mrl_rippleInAdapter,
				R.attr.mrl_rippleRoundedCorners };
		public static final int[] RippleView = { R.attr.rv_alpha,
				R.attr.rv_framerate, R.attr.rv_rippleDuration,
				R.attr.rv_zoomDuration, R.attr.rv_color, R.attr.rv_centered,
				R.attr.rv_type, R.attr.rv_ripplePadding, R.attr.rv_zoom,
				R.attr.rv_zoomScale };
	}
	
	

	
}
