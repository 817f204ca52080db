// Stand-in for ShowCaseView's DismissType (smartdevelop.ir.eram.showcaseviewlib): outside = a tap outside the guide text dismisses it.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside
}
