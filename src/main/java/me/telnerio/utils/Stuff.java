/*
 * Builds the item icons of a small voting menu and puts them into a given inventory at fixed
 * slots. VotesInventory places the Yes and No tally items in slots 1 and 3, reading the counts
 * from VoteManager, while FillVoteInv places the read, vote and close items in slots 0, 2 and 4,
 * so the two sets never overwrite each other.
 */
package me.telnerio.utils;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Stuff {

	/**
	 * Overwrites slots 1 and 3 each time it runs.
	 */
	@SuppressWarnings("deprecation")
	public static void VotesInventory(Inventory inventory) {
		
		ItemStack Yes = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta YesMeta = Yes.getItemMeta();
		YesMeta.setDisplayName(ChatColor.GREEN + "Yes");
		// The count is read from VoteManager when the item is built, so the lore is a snapshot
		// that only changes when this method is called again.
		YesMeta.setLore(Arrays.asList(ChatColor.GREEN + "Total Votes: " + ChatColor.GOLD + VoteManager.getYes()));
		Yes.setItemMeta(YesMeta);
		inventory.setItem(1, Yes);
		
		ItemStack No = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta NoMeta = No.getItemMeta();
		NoMeta.setDisplayName(ChatColor.RED + "No");
		NoMeta.setLore(Arrays.asList(ChatColor.RED + "Total Votes: " + ChatColor.GOLD + VoteManager.getNo()));
		No.setItemMeta(NoMeta);
		inventory.setItem(3, No);
	}
	
	public static void FillVoteInv(Inventory inventory, String vote) {
		
		ItemStack MagmaCream = new ItemStack(Material.MAGMA_CREAM);
		ItemMeta MagMeta = MagmaCream.getItemMeta();
		MagMeta.setDisplayName(ChatColor.RED + "Vote");
		// Turns '&' colour codes in the vote text into chat colours, so "&aHi" shows "Hi" in
		// green.
		MagMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', vote)));
		MagmaCream.setItemMeta(MagMeta);
		inventory.setItem(2, MagmaCream);
		
		ItemStack Barrier = new ItemStack(Material.BARRIER);
		ItemMeta bMeta = Barrier.getItemMeta();
		bMeta.setDisplayName(ChatColor.RED + "Close");
		Barrier.setItemMeta(bMeta);
		inventory.setItem(4, Barrier);
		
		ItemStack Paper = new ItemStack(Material.PAPER);
		ItemMeta pMeta = Paper.getItemMeta();
		pMeta.setDisplayName(ChatColor.GOLD + "Read Vote");
		Paper.setItemMeta(pMeta);
		inventory.setItem(0, Paper);
		
	}
	
}
