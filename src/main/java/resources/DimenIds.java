/*
 * Holds fixed int IDs for dimension resources under readable names, as compile-time constants
 * copied into each place that uses them. The values are not declared in numeric order; lookups go
 * by name, so the order of declaration has no effect.
 */
package resources;

/**
 * Each value is only as valid as the resource table it matches; if that table's dimension entries
 * are renumbered, every constant here must change with it, since nothing in this class checks
 * them.
 */
public final class DimenIds {
  public static final int compat_control_corner_material = 2131165283;

  public static final int compat_notification_large_icon_max_height = 2131165284;

  public static final int compat_notification_large_icon_max_width = 2131165285;

  public static final int notification_large_icon_width = 2131165958;

  public static final int notification_subtext_size = 2131165965;

  public static final int notification_small_icon_background_padding = 2131165963;

  public static final int notification_action_text_size = 2131165954;

  public static final int notification_big_circle_margin = 2131165955;

  public static final int notification_large_icon_height = 2131165957;

  public static final int notification_small_icon_size_as_large = 2131165964;

  public static final int notification_action_icon_size = 2131165953;

  public static final int notification_media_narrow_margin = 2131165960;

  public static final int notification_right_icon_size = 2131165961;

  public static final int notification_right_side_padding_top = 2131165962;

  public static final int compat_button_inset_horizontal_material = 2131165279;

  public static final int compat_button_inset_vertical_material = 2131165280;

  public static final int compat_button_padding_horizontal_material = 2131165281;

  public static final int compat_button_padding_vertical_material = 2131165282;

  public static final int notification_content_margin_start = 2131165956;

  public static final int notification_main_column_padding_top = 2131165959;

  public static final int notification_top_pad_large_text = 2131165967;

  public static final int notification_top_pad = 2131165966;
}
