/*
 * Holds one ad read from a JSON object and gives narrow views onto its fields. parse reads each
 * key through JsonUtil with a default string. Numeric strings are turned into enums by fromValue
 * scans, and each scan falls back to a fixed constant when no code matches. The to...Style methods
 * wrap this same instance in a view class from the package, and those views read and write the
 * package-private fields.
 */
package ads.model;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;

public class AdInfo {

    public AdDirection direction;

    public JSONArray imageUrls;

    public JSONArray curlUrls;

    public String adUrl;

    public ClickAction clickAction;

    public String requestId;

    public String subtitle;

    public String appIdentifier;

    public boolean askBeforeClick;

    public AdType adType;

    public AdForm form;

    String appName;

    String summary;

    String iconUrl;

    String buttonText;

    String description;

    public float refreshMillis;

    String backgroundImage;

    String textColor;

    String backgroundColor;

    /**
     * Returns null for a null input. Numeric fields go through Integer.valueOf or Float.valueOf on
     * the string JsonUtil returns, so a non-numeric string makes parse throw
     * NumberFormatException. For example, adct "1" gives ADCLICK_WEB_PAGE, while attr "4" matches
     * no AdType and becomes ADTYPE_HOR.
     */
    public static AdInfo parse(JSONObject json) {
        if (json == null) return null;

        AdInfo ad = new AdInfo();
        ad.form = AdForm.fromValue(Integer.valueOf(JsonUtil.getString(json, "", "0")).intValue());
        ad.appName = JsonUtil.getString(json, "", "");
        ad.summary = JsonUtil.getString(json, "", "");
        ad.iconUrl = JsonUtil.getString(json, "adicon", "");
        ad.buttonText = JsonUtil.getString(json, "", "");
        ad.description = JsonUtil.getString(json, "", "");
        ad.refreshMillis = Float.valueOf(JsonUtil.getString(json, "", "0.0")).floatValue();
        ad.backgroundImage = JsonUtil.getString(json, "bgimage", "");
        ad.textColor = JsonUtil.getString(json, "textcolor", "");
        ad.backgroundColor = JsonUtil.getString(json, "bgcolor", "");
        ad.direction = AdDirection.fromValue(Integer.valueOf(JsonUtil.getString(json, "ad_direction", "0")).intValue());
        ad.imageUrls = JsonUtil.getJsonArray(json, "");
        ad.curlUrls = JsonUtil.getJsonArray(json, "curlArr");
        ad.adUrl = JsonUtil.getString(json, "adcurl", "");
        ad.clickAction = ClickAction.fromValue(Integer.valueOf(JsonUtil.getString(json, "adct", "0")).intValue());
        ad.requestId = JsonUtil.getString(json, "requestid", "");
        ad.subtitle = JsonUtil.getString(json, "", "");
        ad.appIdentifier = JsonUtil.getString(json, "appidentifier", "");
        // Only the parsed value 1 gives true. Any other number, such as 0 or 2, gives false.
        ad.askBeforeClick = (Integer.valueOf(JsonUtil.getString(json, "", "0")).intValue() == 1);
        ad.adType = AdType.fromValue(Integer.valueOf(JsonUtil.getString(json, "attr", "0")).intValue());

        return ad;
    }

    /**
     * Each call builds a new view over this same AdInfo, so a setter on any view changes what
     * every other view over it returns.
     */
    public TextStyle toImageStyle()
    {
        return new ImageStyle(this);
    }

    public SummaryHolder toSummaryStyle() {
        return new SummaryStyle(this);
    }

    public IconStyle toFullStyle() {
        return new FullStyle(this);
    }

    public AppNameSource toTitleStyle() {
        return new TitleStyle(this);
    }

    public static enum AdType {
        ADTYPE_DIALOG(1),
        ADTYPE_HOR(2),
        ADTYPE_FULL(3),
        ADTYPE_OTHER(5);

        private int value;

        private AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Scans the constants in order. An unmatched code such as 0 or 4 gives ADTYPE_HOR rather
         * than null.
         */
        public static AdType fromValue(int value) {
            AdType[] types = values();
            for (int i = 0; i < types.length; i++) {
                if (types[i].getValue() == value) {
                    return types[i];
                }
            }
            return ADTYPE_HOR;
        }
    }

    /**
     * These codes start at 0 for "up", while AdDirection reserves 0 for random and starts the
     * sides at 1.
     */
    public static enum AdPosition
    {
        ADPOS_FROM_UP(0),
        ADPOS_FROM_DOWN(1),
        ADPOS_FROM_LEFT(2),
        ADPOS_FROM_RIGHT(3);

        private int value;

        private AdPosition(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }
    }

    public static enum AdDirection {
        ADDIR_RANDOM(0),
        ADDIR_FROM_UP(1),
        ADDIR_FROM_DOWN(2),
        ADDIR_FROM_LEFT(3),
        ADDIR_FROM_RIGHT(4);

        private int value;

        private AdDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * An unknown code falls back to ADDIR_RANDOM, the same constant that code 0 selects.
         */
        public static AdDirection fromValue(int value) {
            AdDirection[] directions = values();
            for (int i = 0; i < directions.length; i++) {
                if (directions[i].getValue() == value) {
                    return directions[i];
                }
            }
            return ADDIR_RANDOM;
        }
    }

    public static enum AdForm {
        ADFORM_IMAGE(1),
        ADFORM_IMAGE_TEXT(2),
        ADFORM_TEXT(3),
        ADFORM_HTML(4);

        private int value;

        private AdForm(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * An unmatched code, including the "0" default that parse passes, gives ADFORM_TEXT.
         */
        public static AdForm fromValue(int value) {
            AdForm[] forms = values();
            for (int i = 0; i < forms.length; i++) {
                if (forms[i].getValue() == value) {
                    return forms[i];
                }
            }
            return ADFORM_TEXT;
        }
    }

    public static enum ClickAction {
        ADCLICK_DOWNLOAD_APP(0),
        ADCLICK_WEB_PAGE(1),
        ADCLICK_OTHERS(4);

        private int value;

        private ClickAction(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Codes 2 and 3 are not defined, so they fall back to ADCLICK_DOWNLOAD_APP, which is also
         * what 0 selects.
         */
        public static ClickAction fromValue(int value) {
            ClickAction[] actions = values();
            for (int i = 0; i < actions.length; i++) {
                if (actions[i].getValue() == value) {
                    return actions[i];
                }
            }
            return ADCLICK_DOWNLOAD_APP;
        }
    }

    public static interface AppNameSource {
        String getAppName();
    }

    /**
     * It extends TextStyle, so an icon view also supplies the button text, colours and background
     * image.
     */
    public static interface IconStyle extends AdInfo.TextStyle {
        String getIconUrl();

        void setIconUrl(String url);
    }

    public static interface SummaryHolder {
        String getSummary();

        void setSummary(String summary);
    }

    /**
     * Of these fields, only the background image has a setter.
     */
    public static interface TextStyle {
        String getButtonText();

        String getDescription();

        String getBackgroundImage();

        String getBackgroundColor();

        void setBackgroundImage(String img);

        String getTextColor();
    }
}
