// Stand-in for OpenInstall's install data (obfuscated f.g.a.f.a, not served by any registry): channel and bound data.
package f.g.a.f;

public class a {
    private final String channel;
    private final String data;

    public a(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
