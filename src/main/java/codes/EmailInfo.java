/*
 * Holds the parts of an email decoded from a code as plain final fields, along with a numeric type
 * code.
 */
package codes;

/** An email read from a detected code. */
public final class EmailInfo {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailInfo(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
