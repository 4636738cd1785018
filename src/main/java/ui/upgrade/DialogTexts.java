/*
 * Holds display text as private static strings written in Unicode escapes. Several are
 * character-for-character the same as the literals UpdateDialog sets on its title, message and
 * confirm button. UpdateDialog writes its own copies instead of reading these fields, so editing
 * text here changes nothing in that dialog.
 */
package ui.upgrade;

public final class DialogTexts {
    private static String upgradeTitle = "\u5347\u7ea7\u63d0\u793a";
    /**
     * Same text as the title UpdateDialog shows for state 19, which it pairs with the text of
     * downloadedMessage and installLabel.
     */
    private static String newVersionTitle = "\u65b0\u7248\u672c\u53ef\u7528";
    /**
     * Same text as the title UpdateDialog shows for state 18. That state's message matches
     * downloadErrorMessage and its button matches retryLabel.
     */
    private static String downloadErrorTitle = "\u4e0b\u8f7d\u51fa\u9519";
    private static String downloadErrorPrompt = "\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u4e0b\u8f7d\u51fa\u9519\u63d0\u793a";
    private static String frameworkName = "SAF\u80fd\u529b\u7ba1\u7406\u6846\u67b6";
    /**
     * Same text as the title UpdateDialog shows for state 20, which it pairs with the text of
     * downloadingMessage and backgroundDownloadLabel.
     */
    private static String downloadingTitle = "\u65b0\u7248\u672c\u4e0b\u8f7d\u4e2d";
    private static String upgradeNowLabel = "\u7acb\u5373\u5347\u7ea7";
    private static String backgroundDownloadLabel = "\u540e\u53f0\u4e0b\u8f7d";
    private static String cancelLabel = "\u53d6\u6d88";
    private static String installLabel = "\u5b89\u88c5";
    private static String dataSavingUpgradeLabel = "\u7701\u6d41\u91cf\u5347\u7ea7";
    private static String retryLabel = "\u91cd\u8bd5";
    private static String dontRemindLabel = "\u4e0d\u518d\u63d0\u9192";
    private static String downloadingMessage = "\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u5019\u3002";
    /**
     * Contains one %s placeholder followed by KB, so it must be filled in before it is shown, for
     * example with String.format and a size value. Calling String.format on it with no argument
     * throws MissingFormatArgumentException.
     */
    private static String newVersionMessage = "\u60a8\u624b\u673a\u4e0a\u7684\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u6709\u65b0\u7248\u672c\uff08\u5927\u5c0f\uff1a%sKB\uff09\u53ef\u4f9b\u5347\u7ea7\u3002";
    private static String downloadedMessage = "\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6bd5\uff0c\u662f\u5426\u5b89\u88c5\uff1f";
    private static String downloadErrorMessage = "\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002";
    private static String progressLabel = "\u4e0b\u8f7d\u8fdb\u5ea6";
    /**
     * Its escapes differ from downloadedMessage, so the two are distinct texts, and swapping one
     * for the other changes what is displayed.
     */
    private static String downloadCompleteMessage = "\u60a8\u624b\u673a\u4e0a\u7684\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6210\uff0c\u662f\u5426\u5b89\u88c5\uff1f";
    private static String installOnNextStartMessage = "\u66f4\u65b0\u4e0b\u8f7d\u5b8c\u6bd5\uff0c\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u5f53\u524d\u6b63\u5728\u8fd0\u884c\u4e2d\uff0c\u5c06\u5728\u4e0b\u4e00\u6b21\u542f\u52a8\u65f6\u5b89\u88c5\u3002";
    private static String downloadingNotice = "\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u4e0b\u8f7d\u4e2d...";
    private static String checkNetworkMessage = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u5e76\u70b9\u51fb\u91cd\u8bd5";
    private static String upgradeBenefitMessage = "\u5347\u7ea7\u65b0\u7248\u672c\uff0c\u66f4\u4fbf\u6377\uff0c\u66f4\u5b89\u5168\u5730\u4f7f\u7528\u8bdd\u8d39\u8fdb\u884c\u5feb\u6377\u652f\u4ed8\uff0c\u662f\u5426\u4e0b\u8f7d\uff1f";
    private static String upgradeRequiredMessage = "\u60a8\u9700\u8981\u5347\u7ea7\u6b64\u7248\u672c\u624d\u80fd\u4f7f\u7528\u652f\u4ed8\u670d\u52a1";
    private static String upgradeToContinueMessage = "\u60a8\u9700\u8981\u5347\u7ea7\u540e\u624d\u80fd\u7ee7\u7eed\u652f\u4ed8";
    private static String downloadFailedUpgradeMessage = "\u4e0b\u8f7d\u5931\u8d25\uff0c\u60a8\u9700\u8981\u5347\u7ea7\u540e\u624d\u80fd\u7ee7\u7eed\u652f\u4ed8";
}
