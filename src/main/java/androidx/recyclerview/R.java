package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int fastScrollEnabled = 2130969225;

    public static int fastScrollHorizontalThumbDrawable = 2130969226;

    public static int fastScrollHorizontalTrackDrawable = 2130969227;

    public static int fastScrollVerticalThumbDrawable = 2130969228;

    public static int fastScrollVerticalTrackDrawable = 2130969229;

    public static int layoutManager = 2130969471;

    public static int reverseLayout = 2130969883;

    public static int spanCount = 2130969999;

    public static int stackFromEnd = 2130970014;

    public static int recyclerViewStyle = 2130969868;
  }

  public static final class dimen {
    private dimen() {}

    public static int fastscroll_default_thickness = 2131165470;

    public static int fastscroll_margin = 2131165471;

    public static int fastscroll_minimum_range = 2131165472;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165483;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131165484;

    public static int item_touch_helper_swipe_escape_velocity = 2131165485;
  }

  public static final class id {
    private id() {}

    public static int item_touch_helper_previous_elevation = 2131427987;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orientation}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static int RecyclerView_android_orientation = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static int RecyclerView_android_clipToPadding = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static int RecyclerView_android_descendantFocusability = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollEnabled}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_fastScrollEnabled = 3;
    /**
     * <p>This symbol is the offset where the
     * {@link androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    /**
     * <p>This symbol is the offset where the
     * {@link androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    /**
     * <p>This symbol is the offset where the
     * {@link androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    /**
     * <p>This symbol is the offset where the
     * {@link androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#layoutManager}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_layoutManager = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#reverseLayout}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_reverseLayout = 9;
    /**
     * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#spanCount}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_spanCount = 10;
    /**
     * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#stackFromEnd}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     */
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * Attributes that can be used with a RecyclerView.
     */
    public static int[] RecyclerView = {
            16842948, 16842987, 16842993,
            2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969471,
            2130969883, 2130969999, 2130970014
    };
  }
}
