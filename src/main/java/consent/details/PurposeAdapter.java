/*
 * Binds a list of purpose names into rows that share one layout, with the row index deciding what
 * each row shows. Rows 0 and 1 are an optional title and subtitle taken from the label fields.
 * Rows 2 through items.length()+1 show the JSON array's strings in order, and the last row shows a
 * footer drawn by the TextStyler. Item text is coloured from a colour string and styled from the
 * primary StyleSet, and the header rows use the secondary one. Fonts come from a named typeface in
 * the OTConfiguration's map when one is found; otherwise they come from a family or the view's
 * current typeface with a resolved style.
 */
package consent.details;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import cz.penny.app.R;

import viewutil.KeyEventUtils;
import util.StringUtils;
import repository.ConsentRepository;
import app.model.FontFamilyAsset;
import app.model.StyleSet;
import font.FontSpec;
import styling.TextStyler;
import consent.sdk.HashUtils;

import org.json.JSONArray;

public final class PurposeAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final JSONArray items;
    /**
     * Parsed with Color.parseColor for the item rows and the title, for example a "#RRGGBB" value;
     * a string it cannot parse makes the bind fail into the catch in onBindViewHolder.
     */
    public final String textColor;
    public final StyleSet primaryStyle;
    public final OTConfiguration otConfig;
    /**
     * Subtitle text for row 1; that row is shown only when this is non-empty.
     */
    public final String secondLabel;
    public final int secondTextColor;
    public final StyleSet secondaryStyle;
    /**
     * Title text for row 0; that row is shown only when this is non-empty.
     */
    public final String firstLabel;
    public final TextStyler textStyler;

    public PurposeAdapter(Context context,
                          JSONArray items,
                          String textColor,
                          StyleSet primaryStyle,
                          OTConfiguration otConfig,
                          StyleSet secondaryStyle,
                          TextStyler textStyler) {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.primaryStyle = primaryStyle;
        this.otConfig = otConfig;
        // No constructor argument sets the two labels or the subtitle colour; they start empty and
        // at 0.
        this.secondLabel = "";
        this.secondTextColor = 0;
        this.secondaryStyle = secondaryStyle;
        this.firstLabel = "";
        this.textStyler = textStyler;
    }

    /**
     * Sets the size only when the font spec holds a non-empty size string, parsed as a float for
     * setTextSize in scaled pixels, so "14" gives 14sp. A non-numeric size throws
     * NumberFormatException to the caller.
     */
    public final void applyTextSize(FontFamilyAsset fontFamilyAsset, TextView textView) {
        FontSpec fontSpec = (FontSpec) fontFamilyAsset.font;
        if (!StringUtils.isNullOrEmpty((String) fontSpec.size)) {
            textView.setTextSize(Float.parseFloat((String) fontSpec.size));
        }
    }

    /**
     * Sets size, then alignment, then typeface from the primary style's text style. Because size
     * and alignment come first, the early return after a mapped typeface still leaves them set.
     */
    public final void applyTextStyle(PurposeViewHolder purposeViewHolder) {
        StyleSet styleSet = this.primaryStyle;
        TextView textView = purposeViewHolder.itemText;
        applyTextSize((FontFamilyAsset) styleSet.textStyle, textView);
        // Alignment is stored as a string and parsed to the int that setTextAlignment expects; an
        // empty value keeps the view's current alignment.
        if (!StringUtils.isNullOrEmpty((String) ((FontFamilyAsset) styleSet.textStyle).textAlignment)) {
            textView.setTextAlignment(Integer.parseInt((String) ((FontFamilyAsset) styleSet.textStyle).textAlignment));
        }
        FontSpec fontSpec = (FontSpec) ((FontFamilyAsset) styleSet.textStyle).font;
        String fontName = (String) fontSpec.name;
        OTConfiguration otConfig = this.otConfig;
        // A font name found in the configuration's typeface map wins and ends the method. A
        // missing configuration, an empty name or an unmapped name falls through to building a
        // typeface.
        if (!StringUtils.isNullOrEmpty(fontName) && otConfig != null) {
            Typeface otTypeface = otConfig.getOtTypeFaceMap(fontName);
            if (otTypeface != null) {
                textView.setTypeface(otTypeface);
                return;
            }
        }
        int style = fontSpec.style;
        // -1 means no style was given, so the view's current typeface style is used instead; with
        // no current typeface the -1 is passed on as it is.
        if (style == -1) {
            Typeface typeface = textView.getTypeface();
            if (typeface != null) {
                style = typeface.getStyle();
            }
        }
        // A non-empty family builds a typeface by family name; otherwise the current typeface is
        // re-created with the resolved style.
        textView.setTypeface(
                !StringUtils.isNullOrEmpty((String) fontSpec.family) ? 
                        Typeface.create((String) fontSpec.family, style) : 
                        Typeface.create(textView.getTypeface(), style));
    }

    @Override
    public final int getItemCount() {
        // Two header rows and one footer row surround the items. For example, 3 items give 6 rows:
        // title at 0, subtitle at 1, items at 2 to 4 and footer at 5. An empty array still gives 3
        // rows.
        return this.items.length() + 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String secondLabel = this.secondLabel;
        String firstLabel = this.firstLabel;
        JSONArray items = this.items;
        PurposeViewHolder purposeViewHolder = (PurposeViewHolder) viewHolder;
        // Each branch below changes only some child views' visibility, and item rows never hide
        // the title, subtitle or footer. A reused holder could therefore keep another row's
        // settings, so holders are kept out of recycling.
        purposeViewHolder.setIsRecyclable(false);
        try {
            int length = items.length();
            Context context = this.context;
            OTConfiguration otConfig = this.otConfig;
            TextView itemText = purposeViewHolder.itemText;
            TextView titleText = purposeViewHolder.titleText;
            TextView subtitleText = purposeViewHolder.subtitleText;

            // The last index, length + 2, is the footer. Visibility 8 is View.GONE, which hides
            // the other three texts before the styler binds the footer view.
            if (i == length + 2) {
                itemText.setVisibility(8);
                subtitleText.setVisibility(8);
                titleText.setVisibility(8);
                this.textStyler.bindFooter(purposeViewHolder.footerText, otConfig);
            } else {
                // Indices 0 and 1 are header rows styled from the secondary style: the title from
                // its text style and the subtitle from its label style.
                if (i <= 1) {
                    StyleSet styleSet = this.secondaryStyle;
                    if (i == 0) {
                        itemText.setVisibility(8);
                        subtitleText.setVisibility(8);
                        purposeViewHolder.footerText.setVisibility(8);
                        // With an empty title label the branch ends by hiding the title, which
                        // leaves this row with nothing visible.
                        if (!StringUtils.isNullOrEmpty(firstLabel)) {
                            titleText.setVisibility(0);
                            ConsentRepository.setText(context, titleText, firstLabel);
                            titleText.setTextColor(Color.parseColor(this.textColor));
                            FontSpec fontSpec = (FontSpec) ((FontFamilyAsset) styleSet.textStyle).font;
                            String fontName = (String) fontSpec.name;
                            // Same font rule as applyTextStyle, but here it runs before alignment
                            // and size: a typeface mapped by name comes first, otherwise one is
                            // built from the family or current typeface with the resolved style.
                            if (!StringUtils.isNullOrEmpty(fontName) && otConfig != null) {
                                Typeface otTypeface = otConfig.getOtTypeFaceMap(fontName);
                                if (otTypeface != null) {
                                    titleText.setTypeface(otTypeface);
                                } else {
                                    int style = fontSpec.style;
                                    if (style == -1) {
                                        Typeface typeface = titleText.getTypeface();
                                        if (typeface != null) {
                                            style = typeface.getStyle();
                                        }
                                    }
                                    titleText.setTypeface(
                                            !StringUtils.isNullOrEmpty((String) fontSpec.family) ? 
                                                    Typeface.create((String) fontSpec.family, style) : 
                                                    Typeface.create(titleText.getTypeface(), style));
                                }
                            } else {
                                int style = fontSpec.style;
                                if (style == -1) {
                                    Typeface typeface = titleText.getTypeface();
                                    if (typeface != null) {
                                        style = typeface.getStyle();
                                    }
                                }
                                titleText.setTypeface(
                                        !StringUtils.isNullOrEmpty((String) fontSpec.family) ? 
                                                Typeface.create((String) fontSpec.family, style) : 
                                                Typeface.create(titleText.getTypeface(), style));
                            }
                            FontFamilyAsset fontFamilyAsset = (FontFamilyAsset) styleSet.textStyle;
                            if (!StringUtils.isNullOrEmpty((String) fontFamilyAsset.textAlignment)) {
                                titleText.setTextAlignment(Integer.parseInt((String) fontFamilyAsset.textAlignment));
                            }
                            applyTextSize((FontFamilyAsset) styleSet.textStyle, titleText);
                            // Returning here skips the title-hiding step below.
                            return;
                        }
                        titleText.setVisibility(8);
                    } else if (i != 1) {
                        return;
                    } else {
                        itemText.setVisibility(8);
                        titleText.setVisibility(8);
                        purposeViewHolder.footerText.setVisibility(8);
                        // The subtitle is marked as an accessibility heading and coloured with
                        // secondTextColor, an int colour rather than a parsed string.
                        if (!StringUtils.isNullOrEmpty(secondLabel)) {
                            subtitleText.setVisibility(0);
                            subtitleText.setText(secondLabel);
                            subtitleText.setTextColor(this.secondTextColor);
                            KeyEventUtils.setAccessibilityHeading(subtitleText, true);
                            FontSpec fontSpec = (FontSpec) ((FontFamilyAsset) styleSet.labelStyle).font;
                            String fontName = (String) fontSpec.name;
                            if (!StringUtils.isNullOrEmpty(fontName) && otConfig != null) {
                                Typeface otTypeface = otConfig.getOtTypeFaceMap(fontName);
                                if (otTypeface != null) {
                                    subtitleText.setTypeface(otTypeface);
                                } else {
                                    int style = fontSpec.style;
                                    if (style == -1) {
                                        Typeface typeface = subtitleText.getTypeface();
                                        if (typeface != null) {
                                            style = typeface.getStyle();
                                        }
                                    }
                                    subtitleText.setTypeface(
                                            !StringUtils.isNullOrEmpty((String) fontSpec.family) ? 
                                                    Typeface.create((String) fontSpec.family, style) : 
                                                    Typeface.create(subtitleText.getTypeface(), style));
                                }
                            } else {
                                int style = fontSpec.style;
                                if (style == -1) {
                                    Typeface typeface = subtitleText.getTypeface();
                                    if (typeface != null) {
                                        style = typeface.getStyle();
                                    }
                                }
                                subtitleText.setTypeface(
                                        !StringUtils.isNullOrEmpty((String) fontSpec.family) ? 
                                                Typeface.create((String) fontSpec.family, style) : 
                                                Typeface.create(subtitleText.getTypeface(), style));
                            }
                            FontFamilyAsset fontFamilyAsset = (FontFamilyAsset) styleSet.labelStyle;
                            if (!StringUtils.isNullOrEmpty((String) fontFamilyAsset.textAlignment)) {
                                subtitleText.setTextAlignment(Integer.parseInt((String) fontFamilyAsset.textAlignment));
                            }
                            applyTextSize((FontFamilyAsset) styleSet.labelStyle, subtitleText);
                            return;
                        }
                        subtitleText.setVisibility(8);
                    }
                } else {
                    // Index i shows items[i - 2], so index 2 shows the first string and has its
                    // divider set to GONE; the other item rows leave the divider untouched.
                    if (i == 2) {
                        purposeViewHolder.divider.setVisibility(8);
                    }
                    purposeViewHolder.itemLayout.setVisibility(0);
                    ConsentRepository.setText(context, itemText, items.getString(i - 2));
                    itemText.setTextColor(Color.parseColor(this.textColor));
                    // Without a primary style the item keeps the layout's font, size and
                    // alignment, and only its text and colour are set.
                    if (this.primaryStyle != null) {
                        applyTextStyle(purposeViewHolder);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception from parsing colours, sizes, alignments or JSON is logged here instead
            // of thrown, which leaves the row partly bound.
            HashUtils.logError(e, new StringBuilder("error while rendering purpose items in Vendor detail screen "), "OneTrust", 6);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same inflated layout, and onBindViewHolder decides which of its
        // children show.
        return new PurposeViewHolder(
                HashUtils.inflate(viewGroup, R.layout.ot_iab_illustration_details_purpose_item, viewGroup, false));
    }
}
