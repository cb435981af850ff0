package ratedialog;

import org.greenrobot.rate.R;

/** View ids of the rate dialog layout, as rate.RateDialogBinding reads them. */
public final class AppIds {
    private AppIds() {
    }

    public static final int ivRateClose = R.id.ivRateClose;
    public static final int ivRateEmoji = R.id.ivRateEmoji;
    public static final int ivRateStarIcon1 = R.id.ivRateStarIcon1;
    public static final int ivRateStarIcon2 = R.id.ivRateStarIcon2;
    public static final int ivRateStarIcon3 = R.id.ivRateStarIcon3;
    public static final int ivRateStarIcon4 = R.id.ivRateStarIcon4;
    public static final int ivRateStarIcon5 = R.id.ivRateStarIcon5;
    public static final int llRateControlsWrapper = R.id.llRateControlsWrapper;
    public static final int llRateStarsWrapper = R.id.llRateStarsWrapper;
    public static final int tvRateCancel = R.id.tvRateCancel;
    public static final int tvRateFeedback = R.id.tvRateFeedback;
    public static final int tvRateGoToPlayStore = R.id.tvRateGoToPlayStore;
    public static final int tvRateMessage = R.id.tvRateMessage;
    public static final int tvRateThanksDone = R.id.tvRateThanksDone;
    public static final int tvRateTitle = R.id.tvRateTitle;
    public static final int viewEmojiBackground = R.id.viewEmojiBackground;
}
