// Stand-in for OpenInstall's install listener (obfuscated f.g.a.e.a, not served by any registry).
package f.g.a.e;

public interface a {
    void onInstall(f.g.a.f.a installData);
}
