/*
 * Reads and writes the summary field of one shared AdInfo. setSummary stores the value after
 * StringUtils.nullToEmpty.
 */
package ads.model;

import app.util.StringUtils;

class SummaryStyle
        implements AdInfo.SummaryHolder
{
    final AdInfo ad;

    SummaryStyle(AdInfo ad)
    {
        this.ad = ad;
    }

    @Override
    public String getSummary() {
        return ad.summary;
    }

    @Override
    public void setSummary(String summary) {
        ad.summary = StringUtils.nullToEmpty(summary);
    }
}
