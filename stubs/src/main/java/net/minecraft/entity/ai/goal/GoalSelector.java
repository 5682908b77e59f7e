// Stand-in for Minecraft 1.15.2's GoalSelector, so the mod runs here.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs every goal whose check passes at once, whereas Minecraft lets only one goal per control
 * flag run.
 */
public class GoalSelector {
    private final List<Object[]> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new Object[] {priority, goal});
        goals.sort(Comparator.comparingInt(entry -> (int) entry[0]));
    }

    public void tick() {
        for (Object[] entry : goals) {
            Goal goal = (Goal) entry[1];
            if (running.contains(goal) && !goal.func_75253_b()) {
                goal.func_75251_c();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.func_75250_a()) {
                goal.func_75249_e();
                running.add(goal);
            }
            if (running.contains(goal))
                goal.func_75246_d();
        }
    }
}
