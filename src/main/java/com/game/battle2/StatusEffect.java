package com.game.battle2;

import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

/**
 * Base for effects that own one living member at a time and switch between DORMANT and ACTIVE.
 * Subclasses override onApply, onTick and onRemove.
 */
public class StatusEffect {
	
	TargetMode targeting = TargetMode.RANDOM;
	ArrayList targets = null;
	ArrayList candidates = new ArrayList();
	
	public Member victim = null; 
	public Member forcedVictim = null; //Set when the caller chooses the target instead of the targeting mode.
	Raid world = null;
	public int ticks = 0;
	EffectState state = EffectState.ACTIVE;
	int duration = 5;
	int delay = 1;
	
	String startMessage = null;
	String effectMessage = null;
	
	Sprite sprite = null;
	com.game.battle.StatusEffect type = null;
	
	//THE FOLLOWING FUNCTIONS ARE MEAN TO BE OVERRIDEN.
	//onApply and onRemove are only called once per victim, onTick is called every active turn.
	
	void onApply() { //Here you should do stuff at the beginning, these only run when the victim is set.
	}
	
	void onRemove() {
		//Do stuff that should be done when the effect leaves a living victim.
	}
	
	
	void onTick() { //Here you should do stuff for each turn.
		
	}
	
	public void addLabel(String name) {
	}
	
	
	public void initialize(ArrayList t, Raid w, Member forced, TargetMode m,  com.game.battle.StatusEffect o, int dly, int dur){
		targets = t;
		targeting = m;
		world = w;
		state = EffectState.DORMANT;
		
		//Set all of these here so the sprite can be unique per effect. Each effect should make sure it can be reactivated here.
		detach();
		// Starting one past the delay makes the update() call below activate the effect at once.
		// For example, dly 1 gives ticks 2, which is not below 1. The delay therefore only holds
		// back a reactivation after the effect has gone dormant.
		ticks = dly+1;
		sprite = TargetSelector.spriteFor(o);
		type = o;
		duration = dur;
		delay = dly;
		
		world.addListener(this);
	
		// This must be set before update(), because chooseVictim reads it during activation.
		forcedVictim = forced;
		update();
		
		//mark the monster if it exists
		if (victim!=null) EffectManager.spawnDebuffEffect(victim);
		
		GameApp.soundPlayer.triggerDebuff();
	}
	
	//Collects the living members that no effect owns yet.
	void collectCandidates() {
		// Cleared on every pick so that members from an earlier pick are not reused.
		candidates.clear();
		for (int i=0; i < targets.size(); i++) {
			Member m = ((Member)targets.get(i));
			// Skipping owned members keeps random picks from stacking two effects on one member.
			if (m.health > 0 && !m.hasOwner()) candidates.add(m);			
		}
	}
	
	
	Member chooseVictim() {
		// A forced victim is taken even if another effect owns it. Once it is dead, the targeting
		// mode picks instead.
		if (forcedVictim != null && forcedVictim.health > 0) return forcedVictim;
		else {
			collectCandidates();
			return TargetSelector.selectTarget(candidates, targeting);
		}
	}

	
	
	//Ideally you should only need to grab the sprite for this effect to display it.
	public Sprite getSprite() {
		return sprite;
	}
	
	public String getVictimName() {
		if (victim == null) return null;
		else return victim.name;
	}
	
	public void attach() {
		detach();
		victim = chooseVictim();
		// With no candidate the effect stays without a victim, and its next tick sends it dormant.
		if (victim == null) return;
		addLabel(victim.name);
		victim.setOwner(this);
		onApply();
	}
	
	public void detach() {
		if (victim == null) return;
		// A victim that a newer effect has taken keeps that owner.
		if (victim.getOwner() == this) victim.setOwner(null);
		// onRemove only runs for a living victim. Effects whose payload is in onRemove do nothing
		// when the victim has already died.
		if (victim.health > 0) onRemove(); 
		victim = null;
	}
	
	//Advances the effect by one turn, ticking when active and waiting for the delay when dormant.
	public void update() {
		switch (state) {
		case ACTIVE: tick(); break;
		case DORMANT: activate(); break;
		}
		// Runs after the step, so a ticks value of -1 set in tick() or activate() reads 0 once
		// this update is over.
		ticks++;
	}
	
	//Checks that the victim is still owned by this effect, alive and within the duration.
	boolean isVictimValid() {
		// If another effect sets itself as owner, this one ends on its next tick.
		return victim != null && victim.getOwner()==this && victim.health > 0 && ticks < duration;
	}
	
	//Called every turn when active. Checks validity and keeps track of time.
	void tick() {
		if (!isVictimValid()) {
			state = EffectState.DORMANT;
			detach();
			// Together with the increment in update(), this restarts the dormant count at 0, so
			// the effect activates again once ticks reaches delay.
			ticks = -1;
			return;
		}
		onTick();
	}
	
	
	//Activates the effect once the delay has passed.
	public void activate() {
		if (ticks < delay) return;
		state = EffectState.ACTIVE;
		// The first onTick runs in the same turn as activation. With duration 5, onTick runs at
		// ticks -1 through 4, six turns in all, and the seventh update detaches.
		ticks = -1;
		attach();
		tick();
	}
	
	
	//Returns whatever MEssage is here. If you want to make an effect that needs to compose it's own string, you should override this in your subclass.
	public String takeStartMessage() {
		// Both take methods return the message once and then clear it, so a second call returns
		// null.
		String str = startMessage;
		startMessage = null;
		return str;
	}
	
	public String takeEffectMessage() {
		String str = effectMessage;
		effectMessage = null;
		return str;
	}
	
	//implement this and return true, if your effect is permanent.
	public boolean isPersistent() {
		return false;
	}
	
}
