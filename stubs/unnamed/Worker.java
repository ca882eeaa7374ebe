// Stand-in for the game's trading villager: whether it is ready, busy or paused, its customer and its trades, shown on a right click (not rebuilt here); it adds the tree's flee-zombies, trading, move-indoors, door-restricting, watch-closest-player and wander goals as it is made.
package unnamed;

public class Worker extends FarmingMob {
    public boolean ready;
    public boolean busy;
    public boolean paused;
    public int workStarted;
    public Player2 customer;

    public Worker(World world) {
        super(world);
        this.taskList.addTask(new Object[]{1, new NearestEntityGoal(this, ZombieMob.class, 8.0F, 0.6D, 0.6D)});
        this.taskList.addTask(new Object[]{1, new WorkerGoal(this)});
        this.taskList.addTask(new Object[]{2, new RandomStrollGoal(this)});
        this.taskList.addTask(new Object[]{3, new RestrictOpenDoorGoal(this)});
        this.taskList.addTask(new Object[]{9, new SpawnEffect(this, Player2.class, 3.0F, 1.0F)});
        this.taskList.addTask(new Object[]{9, new SpawnGoal(this, 0.6D)});
    }

    public boolean isReady(Object[] args) {
        return this.ready;
    }

    public boolean isBusy(Object[] args) {
        return this.busy;
    }

    public void startWork(Object[] args) {
        this.workStarted++;
    }

    public void setTarget(Object[] args) {
        this.customer = (Player2) args[0];
    }

    // The trades it offers, as the game's merchant.
    public final Channel2 trades = new Channel2();

    // A player's right click makes the player its customer and shows its trades.
    @Override
    public boolean interactFirst(Object[] args) {
        // Every click trades here; the game's villager first checks it lives, is grown and is not
        // trading.
        this.setTarget(args);
        this.trades.setPlayer(args);
        this.customer.displayVillagerTradeGui(new Object[]{this.trades});
        return true;
    }
}
