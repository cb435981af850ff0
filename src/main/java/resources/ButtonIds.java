package resources;

/** Button drawables the body-resizer activity uses. */
public final class ButtonIds {
    private ButtonIds() {
    }

    public static final int mn_bd_save_btn = R.drawable.mn_bd_save_btn;
}
