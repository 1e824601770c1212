// Stand-in for RongCloud push's PushConfig (io.rong.push, not served by any registry): the builder chain the app
// calls; no vendor push service runs here to take the keys.
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean on) {
            return this;
        }

        public Builder enableVivoPush(boolean on) {
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
