/*
 * A read-only view that returns the appName field of one shared AdInfo.
 */
package ads.model;

class TitleStyle
        implements AdInfo.AppNameSource
{
    final AdInfo ad;

    TitleStyle(AdInfo ad)
    {
        this.ad = ad;
    }

    @Override
    public String getAppName() {
        return ad.appName;
    }
}
