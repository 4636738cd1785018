/*
 * A view over one AdInfo that exposes its button text, description, colours, background image and
 * icon. The getters read the shared instance directly. The two setters write back into it after
 * passing the value through StringUtils.nullToEmpty.
 */
package ads.model;

import app.util.StringUtils;

class FullStyle implements AdInfo.IconStyle {

    final AdInfo ad;

    FullStyle(AdInfo ad) {
        this.ad = ad;
    }

    @Override
    public String getButtonText() {
        return this.ad.buttonText;
    }

    @Override
    public String getTextColor() {
        return this.ad.textColor;
    }

    @Override
    public String getDescription() {
        return this.ad.description;
    }

    @Override
    public String getBackgroundImage() {
        return this.ad.backgroundImage;
    }

    @Override
    public String getBackgroundColor() {
        return this.ad.backgroundColor;
    }

    @Override
    public String getIconUrl() {
        return this.ad.iconUrl;
    }

    /**
     * The value is written into the shared AdInfo, so later toFullStyle views over the same ad
     * return it too.
     */
    @Override
    public void setIconUrl(String url) {
        this.ad.iconUrl = StringUtils.nullToEmpty(url);
    }

    @Override
    public void setBackgroundImage(String img) {
        this.ad.backgroundImage = StringUtils.nullToEmpty(img);
    }
}
