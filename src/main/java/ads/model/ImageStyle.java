/*
 * A text-style view over one AdInfo. The getters read straight from the shared instance, and
 * setBackgroundImage writes into it, so a FullStyle view over the same ad sees the change.
 */
package ads.model;

import app.util.StringUtils;

class ImageStyle implements AdInfo.TextStyle {

    final AdInfo ad;

    ImageStyle(AdInfo ad) {
        this.ad = ad;
    }

    @Override
    public String getButtonText() {
        return this.ad.buttonText;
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
    public void setBackgroundImage(String img) {
        this.ad.backgroundImage = StringUtils.nullToEmpty(img);
    }

    @Override
    public String getTextColor() {
        return this.ad.textColor;
    }
}
