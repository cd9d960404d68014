package me.goldze.mvvmhabit.binding.command;

/**
 * The work a BindingCommand runs.
 */
public interface BindingAction {
    void call();
}
