package app.intro;

/**
 * One intro page: its title, subtitle and image.
 */
public final class IntroItem {
    public final String title;
    public final String subtitle;
    public final int imageRes;

    public IntroItem(String title, String subtitle, int imageRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageRes = imageRes;
    }
}
