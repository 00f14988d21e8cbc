/*
 * Handles reward messages by their action value: grant reports a parsed reward, and video_start
 * and video_complete report playback progress to the listener.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class RewardGrantHandler implements GmsgHandler<Object> {
    public final RewardListener listener;

    public RewardGrantHandler(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        String action = map.get("action");
        // A missing or unknown action matches none of the branches and is ignored.
        if ("grant".equals(action)) {
            GrantedReward reward = null;
            try {
                // A missing or non-numeric amount throws NumberFormatException, which is logged,
                // and the listener is still called with a null reward. For amount 10 and type
                // coins the reward is GrantedReward(coins, 10).
                int amount = Integer.parseInt(map.get("amount"));
                String type = map.get("type");
                if (!TextUtils.isEmpty(type)) {
                    reward = new GrantedReward(type, amount);
                }
            } catch (NumberFormatException e) {
                AdUtils.logWarningWithError("Unable to parse reward amount.", e);
            }
            this.listener.onRewarded(reward);
        } else if ("video_start".equals(action)) {
            this.listener.onVideoStarted();
        } else if ("video_complete".equals(action)) {
            this.listener.onVideoCompleted();
        }
    }
}
