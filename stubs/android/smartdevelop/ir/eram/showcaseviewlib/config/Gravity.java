// Stand-in for ShowCaseView's Gravity (smartdevelop.ir.eram.showcaseviewlib): where the guide text sits; center = centred on the target.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}
