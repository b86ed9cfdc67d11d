package texts;

/** Two texts and a flag: a url's title and address, or an sms's message and number. */
public final class TextPair {
    public final String first;
    public final String second;
    public final boolean flag;

    public TextPair(String first, String second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
