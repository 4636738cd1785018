package app.wx.model;

/**
 * Stand-in for the WeChat SDK's request base type.
 */
public class BaseReq {
}
