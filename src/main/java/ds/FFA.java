/*
 * Runs a free-for-all lobby on a Bukkit server: it cancels block placing, block breaking and item
 * dropping, removes dropped item entities, and gives each joining or respawning player a fixed
 * hotbar that opens chest menus. Right-clicking while holding a skull, an emerald or a bed opens
 * the profile, kit-category or lobby menu. Clicks in those menus are routed by inventory title to
 * four click handlers, which compare Coins.getCoins with a kit price, call Coins.removeCoins and
 * replace the player's inventory with that kit. Every join and death rebuilds the sidebar
 * scoreboard of all online players one tick later.
 */
package ds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class FFA extends JavaPlugin implements Listener {
	/**
	 * Chat prefix put in front of most player messages; openProfile also uses it as the name of
	 * every filler pane.
	 */
	public static String prefix = "§a[§eFFA§e§a]";

	/**
	 * The config is loaded before the listener is registered, so setscoreboard can already read
	 * its keys when the first join event arrives.
	 */
	public void onEnable() {
		loadconfig();
		getServer().getPluginManager().registerEvents(this, this);

	}

	/**
	 * copyDefaults(true) merges the defaults bundled with the plugin into the loaded config, and
	 * saveConfig then writes the merged result to disk. This keeps the "scoreboardTiteal" and
	 * "FFAweb" keys that setscoreboard reads present in the saved file.
	 */
	private void loadconfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void onDisable() {

	}

	/**
	 * Every block placement by any player is cancelled, with no check of permission or world.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		e.setCancelled(true);
	}

	/**
	 * Builds the one-row lobby menu and opens it for p. It is called from onBedInteract. The title
	 * and the two materials here are exactly what onGuiClick matches on, so changing any of them
	 * means changing that handler too.
	 */
	@EventHandler
	public void spawngui(Player p) {

		// This title string is the key onGuiClick compares with equalsIgnoreCase. It is also the
		// display name given to the hotbar bed, but the interact handler checks only the material.
		Inventory inventory = Bukkit.createInventory(null, 9, "§aGui");

		ItemStack setLobbyItem = new ItemStack(Material.BED);
		ItemMeta setLobbyMeta = setLobbyItem.getItemMeta();
		setLobbyMeta.setDisplayName("§6SetLobby");
		setLobbyItem.setItemMeta(setLobbyMeta);

		ItemStack backLobbyItem = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta backLobbyMeta = backLobbyItem.getItemMeta();
		backLobbyMeta.setDisplayName("§aBackLobby");
		backLobbyItem.setItemMeta(backLobbyMeta);

		inventory.setItem(0, setLobbyItem);
		inventory.setItem(4, backLobbyItem);

		p.openInventory(inventory);

	}

	/**
	 * Opens the three-row kit-category menu. onKitsClick recognises it by the title ">>§aKits<<"
	 * and then picks an action from the clicked item's material.
	 */
	public void kits(Player p) {
		Inventory kitsInventory = Bukkit.createInventory(null, 27, ">>§aKits<<");
		ItemStack normalItem = new ItemStack(Material.IRON_SWORD);
		ItemMeta normalMeta = normalItem.getItemMeta();
		normalMeta.setDisplayName("§aNormalKits!");
		normalItem.setItemMeta(normalMeta);

		ItemStack heroItem = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta heroMeta = heroItem.getItemMeta();
		heroMeta.setDisplayName("§aHeroKits!");
		heroItem.setItemMeta(heroMeta);

		ItemStack soonItem = new ItemStack(Material.GOLD_SWORD);
		ItemMeta soonMeta = soonItem.getItemMeta();
		soonMeta.setDisplayName("§cSoon);");
		soonItem.setItemMeta(soonMeta);

		// Slots 11, 13 and 15 are the left, centre and right cells of the middle row of 9.
		// onKitsClick maps IRON_SWORD to the normal-kit menu and DIAMOND_SWORD to the hero-kit
		// menu, and does nothing further for GOLD_SWORD.
		kitsInventory.setItem(11, soonItem);
		kitsInventory.setItem(13, normalItem);
		kitsInventory.setItem(15, heroItem);

		p.openInventory(kitsInventory);
	}

	/**
	 * Shows a read-only stats panel: every item's display name is built from live values when the
	 * menu opens, and onProfileClick cancels every click in it. Reopening the menu is the only way
	 * to see new values.
	 */
	public void openProfile(Player p) {
		Inventory inventory = Bukkit.createInventory(null, 27, "§8Profile");
		ItemStack nameItem = new ItemStack(Material.DIAMOND);
		ItemMeta nameMeta = nameItem.getItemMeta();
		nameMeta.setDisplayName("§aName: " + p.getName());
		nameItem.setItemMeta(nameMeta);

		ItemStack killsItem = new ItemStack(Material.IRON_SWORD);
		ItemMeta killsMeta = killsItem.getItemMeta();
		// Kills and deaths come from the server's own player statistics, not from anything this
		// plugin stores.
		killsMeta.setDisplayName("§cKills: " + p.getStatistic(Statistic.PLAYER_KILLS));
		killsItem.setItemMeta(killsMeta);

		ItemStack deathsItem = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta deathsMeta = deathsItem.getItemMeta();
		deathsMeta.setDisplayName("§eDeaths: " + p.getStatistic(Statistic.DEATHS));
		deathsItem.setItemMeta(deathsMeta);
		
		ItemStack streakItem = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta streakMeta = streakItem.getItemMeta();
		// The "Streak" line shows the player's experience level; nothing in this class changes
		// that level.
		streakMeta.setDisplayName("§aStreak: " + p.getLevel());
		streakItem.setItemMeta(streakMeta);
		
		ItemStack coinsItem = new ItemStack(Material.GOLD_NUGGET);
		ItemMeta coinsMeta = coinsItem.getItemMeta();
		coinsMeta.setDisplayName("§aCoins: " + Coins.getCoins(p));
		coinsItem.setItemMeta(coinsMeta);
		
		// A single filler stack is reused for 22 slots; setItem is handed the same ItemStack
		// object each time.
		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
		
		ItemMeta fillerMeta = filler.getItemMeta();
		fillerMeta.setDisplayName(prefix);
		filler.setItemMeta(fillerMeta);
		
		// In a 27-slot menu (3 rows of 9), slot 4 is the top-row centre, 12 and 14 sit either side
		// of the grid centre 13 (coins), and 22 is the bottom-row centre. The filler calls below
		// cover every other slot, 0–26.
		inventory.setItem(4, nameItem);
		inventory.setItem(12, killsItem);
		inventory.setItem(14, deathsItem);
		inventory.setItem(22, streakItem);
		
		inventory.setItem(0, filler);
		inventory.setItem(1, filler);
		inventory.setItem(2, filler);
		inventory.setItem(3, filler);
		inventory.setItem(5, filler);
		inventory.setItem(6, filler);
		inventory.setItem(7, filler);
		inventory.setItem(8, filler);
		inventory.setItem(9, filler);
		inventory.setItem(10, filler);
		inventory.setItem(11, filler);
		
		inventory.setItem(13, coinsItem);
		
		inventory.setItem(15, filler);
		inventory.setItem(16, filler);
		inventory.setItem(17, filler);
		inventory.setItem(18, filler);
		inventory.setItem(19, filler);
		inventory.setItem(20, filler);
		inventory.setItem(21, filler);
		inventory.setItem(23, filler);
		inventory.setItem(24, filler);
		inventory.setItem(25, filler);
		inventory.setItem(26, filler);

		p.openInventory(inventory);
	}

	/**
	 * Every item drop is cancelled, so kit items cannot leave a player's inventory by dropping.
	 */
	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}

	/**
	 * Every block break is cancelled, matching the placement rule above.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		e.setCancelled(true);
	}

	/**
	 * Gives p a brand-new sidebar scoreboard on each call, replacing whatever board the player
	 * had. Its lines are fixed when the method runs, so the online count and stats go stale until
	 * the next call.
	 */
	public void setscoreboard(Player p) {

		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// Each call takes a fresh board from the manager, so registering the objective named
		// "test" below never meets one already on the board.
		Scoreboard board = manager.getNewScoreboard();

		final Objective objective = board.registerNewObjective("test", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		// The title comes from the config key "scoreboardTiteal", with '&' codes turned into
		// colour codes.
		objective.setDisplayName(ChatColor
				.translateAlternateColorCodes('&', this.getConfig().getString("scoreboardTiteal")));

		// The sidebar lists entries from highest score to lowest, so scores 20 down to 9 fix the
		// top-to-bottom order. Entries are keyed by their text, so each spacer uses a different
		// colour-code string ("§a ", "§f", "§c " and so on). Two identical strings would collapse
		// into one line.
		Score score = objective.getScore("§a ");
		score.setScore(20);

		// The online count is taken when this runs. The join and death handlers call this for
		// everyone, so all boards are updated together.
		Score score1 = objective.getScore("§bJoin: " + Bukkit.getOnlinePlayers().size());
		score1.setScore(19);

		Score score2 = objective.getScore("§f");
		score2.setScore(18);

		Score score3 = objective.getScore("§c ");
		score3.setScore(17);

		Score score4 = objective.getScore("§cKills: " + p.getStatistic(Statistic.PLAYER_KILLS));
		score4.setScore(16);

		Score score5 = objective.getScore("§4");
		score5.setScore(15);

		Score score6 = objective.getScore("§b ");
		score6.setScore(14);

		Score score7 = objective.getScore("§aDeaths: " + p.getStatistic(Statistic.DEATHS));
		score7.setScore(13);

		Score score8 = objective.getScore("§b");
		score8.setScore(12);

		Score score9 = objective.getScore("§e ");
		score9.setScore(11);

		// A line taken from the config key "FFAweb", with '&' colour codes translated. It sits at
		// score 10, between two spacer lines.
		Score score10 = objective.getScore(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FFAweb")));
		score10.setScore(10);

		Score score11 = objective.getScore("§e");
		score11.setScore(9);

		p.setScoreboard(board);

	}

	/**
	 * The rebuild is deferred by one tick (1L) through the scheduler, so it runs after this event
	 * has been fully processed rather than inside it. It refreshes every online player, not only
	 * the one who died.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		new BukkitRunnable() {
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {

					setscoreboard(all);

				}
			}

		}.runTaskLater(this, 1L);
	}

	/**
	 * Handles the "addcoins" and "set" commands. Each needs a player sender and operator status.
	 * The method always returns true, so Bukkit never prints a usage message, even for other
	 * command names.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console and command blocks are refused early because both branches below need a
		// Player: one for the coin call and one for a location.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + " §cYou Must Be A Player!");
			return true;
		}
		Player p = (Player) sender;
			// An operator receives a fixed 1000 through Coins.addCoins. No argument is read, so
			// the amount cannot be changed from the command line.
			if (cmd.getName().equalsIgnoreCase("addcoins")) {
				if (p.isOp()) {
				Coins.addCoins(p, 1000);
				p.sendMessage(prefix + " §aYou Geting 1000 coins!");
				} else {
					p.sendMessage(prefix + " §cYou Must Be OP!");
				}

		}
		// Sets the current world's spawn to the block the operator stands in. This is the same
		// action as the bed entry in the lobby menu.
		if (cmd.getName().equalsIgnoreCase("set")) {
			if (p.isOp()) {
		Location location = p.getLocation();

		// getBlockX/Y/Z round down to whole blocks, so a position of x = 10.7 gives 10 and x =
		// -0.3 gives -1.
		int x = location.getBlockX();
		int y = location.getBlockY();
		int z = location.getBlockZ();

		p.getWorld().setSpawnLocation(x, y, z);
		p.sendMessage(ChatColor.GREEN + "You Set Spawn!");
			} else {
				p.sendMessage(prefix + " §cYou Must Be OP!");
			}

		}
		return true;
		

	}
	/**
	 * On join the inventory is wiped and rebuilt with the three menu items, and a scoreboard
	 * refresh for everyone is scheduled one tick later.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		final Player p = e.getPlayer();

		PlayerInventory inventory = p.getInventory();
		// Clearing first means the player always starts with only the hotbar items below, whatever
		// they carried when they left.
		inventory.clear();

		// All players are refreshed, not only the newcomer, because the "Join" line on each board
		// shows the online count.
		new BukkitRunnable() {
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {

					setscoreboard(all);

				}
			}

		}.runTaskLater(this, 1L);

		// Slot 0 holds the skull (opens the profile), slot 2 the emerald (opens the kit
		// categories) and slot 3 the bed (opens the lobby menu). The interact handlers match only
		// the material, so any skull, emerald or bed held does the same.
		ItemStack statsItem = new ItemStack(Material.SKULL_ITEM);
		ItemMeta statsMeta = statsItem.getItemMeta();
		statsMeta.setDisplayName("§cStats");
		statsItem.setItemMeta(statsMeta);
		p.getInventory().setItem(0, statsItem);

		ItemStack kitsItem = new ItemStack(Material.EMERALD);
		ItemMeta kitsMeta = kitsItem.getItemMeta();
		kitsMeta.setDisplayName("§a>>Kits<<");
		kitsItem.setItemMeta(kitsMeta);
		p.getInventory().setItem(2, kitsItem);
		
		ItemStack guiItem = new ItemStack(Material.BED);
		ItemMeta guiMeta = guiItem.getItemMeta();
		guiMeta.setDisplayName("§aGui");		
		guiItem.setItemMeta(guiMeta);
		p.getInventory().setItem(3, guiItem);

		
	
	}
	
	/**
	 * Opens the lobby menu when a player uses any bed item. Left and right clicks, in the air or
	 * on a block, all count.
	 */
	@EventHandler
	public void onBedInteract(PlayerInteractEvent e)
	{
		Action action = e.getAction();
		ItemStack item = e.getItem();
		
		// PHYSICAL actions such as stepping on a pressure plate, and empty hands, are ignored. The
		// null check must come before getType, because getItem is null when nothing is held.
		if(action == Action.PHYSICAL || item == null || item.getType() == Material.AIR)
			return;
		if(item.getType() == Material.BED)
		{
			spawngui(e.getPlayer());
		}
		
	}
	/**
	 * Every click in any inventory reaches all four InventoryClickEvent handlers in this class.
	 * Each one acts only when the top inventory's title matches its own menu. This lets the same
	 * material mean different things in different menus.
	 */
	@EventHandler
	public void onGuiClick(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		
	
 if(e.getInventory().getName().equalsIgnoreCase("§aGui")) {
	 // Cancelling first stops the menu item from being picked up. The inventory is then closed on
	 // every click, so each menu allows one choice.
	 e.setCancelled(true);

			p.closeInventory();

			// A click in the player's own inventory (the bottom half of the view) gives a clicked
			// inventory that differs from the menu, so it is left cancelled with no action.
			if(e.getClickedInventory() != e.getInventory())
				return;
			
			switch(e.getCurrentItem().getType())
			{
			// Only operators may move the spawn. The new spawn is their current block position,
			// rounded down as in the "set" command.
			case BED:
				if (p.isOp()) {
				Location loc = p.getLocation();

				int x = loc.getBlockX();
				int y = loc.getBlockY();
				int z = loc.getBlockZ();

				p.getWorld().setSpawnLocation(x, y, z);
				p.sendMessage(prefix + "§cYou Set FFA Lobby");
				} else {
					p.sendMessage(prefix + " §cYou Must Be OP!");
				}
				break;
				
			
			// Any player can return to the world's current spawn, which is the point the bed entry
			// or the "set" command last stored.
			case BLAZE_POWDER:
					Location loc1 = p.getWorld().getSpawnLocation();

					p.teleport(loc1);
					p.sendMessage(prefix + "§aYou Have Back Lobby FFA");
					
					break;
				default:
					e.setCancelled(true);
					break;
			}
	 }
	}

	/**
	 * Every dropped-item entity is removed as soon as it spawns, whatever caused the drop (deaths
	 * included), so no loose items stay in the world.
	 */
	@EventHandler
	public void onItemSpawn(ItemSpawnEvent e) {
		if (e.getEntityType() == EntityType.DROPPED_ITEM) {
			e.getEntity().remove();
		}
	}
	
	/**
	 * Gives back the same three hotbar items as on join. No scoreboard refresh is scheduled here,
	 * because onPlayerDeath has already scheduled one.
	 */
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e)
	{
		Player p = e.getPlayer();
		PlayerInventory inventory = p.getInventory();
		inventory.clear();
		
		ItemStack statsItem = new ItemStack(Material.SKULL_ITEM);
		ItemMeta statsMeta = statsItem.getItemMeta();
		statsMeta.setDisplayName("§cStats");
		statsItem.setItemMeta(statsMeta);
		p.getInventory().setItem(0, statsItem);

		ItemStack kitsItem = new ItemStack(Material.EMERALD);
		ItemMeta kitsMeta = kitsItem.getItemMeta();
		kitsMeta.setDisplayName("§a>>Kits<<");
		kitsItem.setItemMeta(kitsMeta);
		p.getInventory().setItem(2, kitsItem);
		
		ItemStack guiItem = new ItemStack(Material.BED);
		ItemMeta guiMeta = guiItem.getItemMeta();
		guiMeta.setDisplayName("§aGui");		
		guiItem.setItemMeta(guiMeta);
		p.getInventory().setItem(3, guiItem);
		
	}
	
	/**
	 * Builds the normal-kit shop. The prices in the display names are only labels: the amounts
	 * actually charged are hard-coded in onNormalKitsClick. Each kit is identified there by
	 * material alone, so an icon's material here and its case label there must change together.
	 */
	public void openNormalKits(Player p)
	{
		Inventory normalKits = Bukkit.createInventory(null, 27,"§8NormalKits");
		ItemStack fireKitItem = new ItemStack(Material.BED);
		ItemMeta fireKitMeta = fireKitItem.getItemMeta();
		fireKitMeta.setDisplayName("§aFIRE KIT | 6 Coins");
		fireKitItem.setItemMeta(fireKitMeta);
		
		ItemStack boomKitItem = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta boomKitMeta = boomKitItem.getItemMeta();
		boomKitMeta.setDisplayName("§aBOOM KIT | 11 coins");
		boomKitItem.setItemMeta(boomKitMeta);
		
		ItemStack docKitItem = new ItemStack(Material.CAKE);
		ItemMeta docKitMeta = docKitItem.getItemMeta();
		docKitMeta.setDisplayName("§aDOC KIT | 13 coins");
		docKitItem.setItemMeta(docKitMeta);
		
		ItemStack starterKitItem = new ItemStack(Material.WOOD_SWORD);
		ItemMeta starterKitMeta = starterKitItem.getItemMeta();
		starterKitMeta.setDisplayName("§aStarter Kit | 2 coins");
		starterKitItem.setItemMeta(starterKitMeta);
		
		ItemStack diamondKitItem = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta diamondKitMeta = diamondKitItem.getItemMeta();
		diamondKitMeta.setDisplayName("§aDiamond Kit | 20 coins");
		diamondKitItem.setItemMeta(diamondKitMeta);
		
		ItemStack epicKitItem = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta epicKitMeta = epicKitItem.getItemMeta();
		epicKitMeta.setDisplayName("§aEpic Kit | 100 coins");
		epicKitItem.setItemMeta(epicKitMeta);
		
		ItemStack leggKitItem = new ItemStack(Material.FIREBALL);
		ItemMeta leggKitMeta = leggKitItem.getItemMeta();
		leggKitMeta.setDisplayName("§aLegg Kit | 200 coins");
		leggKitItem.setItemMeta(leggKitMeta);
		
		ItemStack warKitItem = new ItemStack(Material.ANVIL);
		ItemMeta warKitMeta = warKitItem.getItemMeta();
		warKitMeta.setDisplayName("§aWar Kit | 250 coins");
		warKitItem.setItemMeta(warKitMeta);
		
		ItemStack coinsItem = new ItemStack(Material.GOLD_NUGGET);
		ItemMeta coinsMeta = coinsItem.getItemMeta();
		coinsMeta.setDisplayName("§a§lCoins: " + Coins.getCoins(p));
		coinsItem.setItemMeta(coinsMeta);
		
		// The eight kits fill the even slots of the top row (0, 2, 4, 6, 8) and slots 10, 12 and
		// 14 of the middle row. The coin display sits at 22, the bottom-row centre.
		normalKits.setItem(4, fireKitItem);
		normalKits.setItem(0, starterKitItem);
		normalKits.setItem(8, docKitItem);
		normalKits.setItem(2, boomKitItem);
		normalKits.setItem(6, diamondKitItem);
		normalKits.setItem(10, epicKitItem);
		normalKits.setItem(12, leggKitItem);
		normalKits.setItem(14, warKitItem);
		normalKits.setItem(22, coinsItem);
		
		p.openInventory(normalKits);
	}
	
	
	/**
	 * Sells normal kits. For the clicked material it checks the balance from Coins.getCoins
	 * against a price, calls Coins.removeCoins with that price, clears the player's inventory and
	 * fills fixed slots. If the balance is too low, only a message is sent.
	 */
	@EventHandler
	public void onNormalKitsClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		// The same PlayerInventory object is used for both clear() and the later setItem calls
		// through p.getInventory(), so the order "clear, then add" is what leaves only the kit.
		PlayerInventory playerInv = p.getInventory();
		if(e.getInventory().getName().equalsIgnoreCase("§8NormalKits"))
		{
			e.setCancelled(true);
			p.closeInventory();
			if(e.getClickedInventory() != e.getInventory())
				return;
			
			switch(e.getCurrentItem().getType())
			{
				// Each check uses "> price - 1", which for whole-number balances is the same as
				// "at least the price". Here a balance of 2 passes (2 > 1) and 2 is removed; a
				// balance of 1 fails and only gets the message.
				case WOOD_SWORD: {
					if (Coins.getCoins(p) > 1) {
						Coins.removeCoins(p, 2);

						ItemStack sword = new ItemStack(Material.WOOD_SWORD, 1); //Sword ItemStack
						ItemMeta swordMeta = sword.getItemMeta();
						// The inventory is cleared only after payment succeeded and the first item
						// was built, so a refused purchase leaves the current items in place.
						playerInv.clear();
						swordMeta.setDisplayName("§bStarter Sword");
						sword.setItemMeta(swordMeta);
						p.getInventory().setItem(0, sword);
					
						ItemStack anvil = new ItemStack(Material.ANVIL, 1);
						ItemMeta anvilMeta = anvil.getItemMeta();				
						anvilMeta.setDisplayName("§bStarter Anvil");;
						anvil.setItemMeta(anvilMeta);
						p.getInventory().setItem(1, anvil);

										
						ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
						ItemMeta bookMeta = book.getItemMeta();				
						bookMeta.setDisplayName("§bStarter Bock");;
						book.setItemMeta(bookMeta);
						p.getInventory().setItem(2, book);
						
						ItemStack apple = new ItemStack(Material.GOLDEN_APPLE, 1); //Apple ItemStack
						ItemMeta appleMeta = apple.getItemMeta();				
						appleMeta.setDisplayName("§bStarter Apple");;
						apple.setItemMeta(appleMeta);
						p.getInventory().setItem(3, apple);
						
						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The epic kit costs 100; a balance of 99 fails the "> 99" test.
				case DIAMOND_SWORD: {
					if (Coins.getCoins(p) > 99) {
						Coins.removeCoins(p, 100);

						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD); //Sword ItemStack
						// addEnchantment, unlike the unsafe variant, checks the level against the
						// enchantment's normal maximum and its fit with the item. The levels used
						// in both kit handlers stay within those limits, such as Knockback 2 and
						// Sharpness 5.
						sword.addEnchantment(Enchantment.KNOCKBACK, 2);
						playerInv.clear();
						p.getInventory().setItem(0, sword);
					
						ItemStack bow = new ItemStack(Material.BOW);
						bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
						p.getInventory().setItem(1, bow);

										
						ItemStack arrow = new ItemStack(Material.ARROW, 1);
						ItemMeta arrowMeta = arrow.getItemMeta();				
						arrowMeta.setDisplayName("§aEpic Arrow");;
						arrow.setItemMeta(arrowMeta);
						p.getInventory().setItem(2, arrow);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						ItemMeta rodMeta = rod.getItemMeta();				
						rodMeta.setDisplayName("§aEpic Rod");;
						rod.setItemMeta(rodMeta);
						p.getInventory().setItem(3, rod);
						
						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 22); //Apple ItemStack
						ItemMeta applesMeta = apples.getItemMeta();				
						applesMeta.setDisplayName("§aEpic Apples");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(4, apples);
						
						
						break;
						
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The diamond kit costs 20 and, unlike the other normal kits, also equips armour:
				// setHelmet puts the helmet straight into the head slot rather than a hotbar slot.
				case DIAMOND_CHESTPLATE: {
					if (Coins.getCoins(p) > 19) {
						Coins.removeCoins(p, 20);

						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD); //Sword ItemStack
						ItemMeta swordMeta = sword.getItemMeta();
						playerInv.clear();
						swordMeta.setDisplayName("§6Diamond Sword");;
						sword.setItemMeta(swordMeta);
						p.getInventory().setItem(0, sword);
											
						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 50); //Apple ItemStack
						ItemMeta applesMeta = apples.getItemMeta();				
						applesMeta.setDisplayName("§6Diamond Apples");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(1, apples);
						
						ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
						ItemMeta soupMeta = soup.getItemMeta();				
						soupMeta.setDisplayName("§bDiamond Soup");;
						soup.setItemMeta(soupMeta);
						p.getInventory().setItem(2, soup);
						
						ItemStack soup1 = new ItemStack(Material.MUSHROOM_SOUP);
						ItemMeta soupMeta1 = soup1.getItemMeta();				
						soupMeta1.setDisplayName("§bDiamond Soup");;
						soup1.setItemMeta(soupMeta1);
						p.getInventory().setItem(3, soup1);
						
						ItemStack soup2 = new ItemStack(Material.MUSHROOM_SOUP);
						ItemMeta soupMeta2 = soup2.getItemMeta();				
						soupMeta2.setDisplayName("§bDiamond Soup");;
						soup2.setItemMeta(soupMeta2);
						p.getInventory().setItem(4, soup2);
						
						ItemStack soup3 = new ItemStack(Material.MUSHROOM_SOUP);
						ItemMeta soupMeta3 = soup3.getItemMeta();				
						soupMeta3.setDisplayName("§bDiamond Soup");;
						soup3.setItemMeta(soupMeta3);
						p.getInventory().setItem(5, soup3);
						
						ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
						ItemMeta helmetMeta = helmet.getItemMeta();				
						helmetMeta.setDisplayName("§bDiamond Head");;
						helmet.setItemMeta(helmetMeta);
						p.getInventory().setHelmet(helmet);
						
						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The doc kit costs 13 (checked with "> 12"), and its items go into hotbar slots
				// 0–3.
				case CAKE: {
					if (Coins.getCoins(p) > 12) {
						Coins.removeCoins(p, 13);

						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 32); //Apple ItemStack
						ItemMeta applesMeta = apples.getItemMeta();
						playerInv.clear();
						applesMeta.setDisplayName("§cDoc APPLES");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(0, apples);
										
						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta swordMeta = sword.getItemMeta();				
						swordMeta.setDisplayName("§cDoc SWORD");;
						sword.setItemMeta(swordMeta);
						p.getInventory().setItem(1, sword);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
						ItemMeta rodMeta = rod.getItemMeta();				
						rodMeta.setDisplayName("§cDoc ARROW");;
						rod.setItemMeta(rodMeta);
						p.getInventory().setItem(2, rod);
						
						ItemStack pearls = new ItemStack(Material.ENDER_PEARL, 11);
						ItemMeta pearlsMeta = pearls.getItemMeta();
						pearlsMeta.setDisplayName("§cDoc Pearl");
						pearls.setItemMeta(pearlsMeta);
						p.getInventory().setItem(3, pearls);

						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// In this menu BED is the fire kit (6 coins). In the lobby menu the same material
				// sets the spawn; the title check at the top of each handler keeps the two apart.
				case BED: {
					if (Coins.getCoins(p) > 5) {
						Coins.removeCoins(p, 6);

						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 32); //Apple ItemStack
						ItemMeta applesMeta = apples.getItemMeta();
						playerInv.clear();
						applesMeta.setDisplayName("§aFIRE APPLES");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(0, apples);
						
						ItemStack sword = new ItemStack(Material.IRON_SWORD);
						ItemMeta swordMeta = sword.getItemMeta();				
						swordMeta.setDisplayName("§aFIRE SWORD");;
						sword.setItemMeta(swordMeta);
						p.getInventory().setItem(1, sword);
						
						ItemStack arrows = new ItemStack(Material.ARROW, 64);
						ItemMeta arrowsMeta = arrows.getItemMeta();				
						arrowsMeta.setDisplayName("§aFIRE ARROW");;
						arrows.setItemMeta(arrowsMeta);
						p.getInventory().setItem(2, arrows);
						
						ItemStack bow = new ItemStack(Material.BOW);
						ItemMeta bowMeta = bow.getItemMeta();				
						bowMeta.setDisplayName("§aFIRE BOW");;
						bow.setItemMeta(bowMeta);
						p.getInventory().setItem(3, bow);
						
						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The coin display is not for sale; clicking it only keeps the event cancelled.
				case GOLD_NUGGET:
					e.setCancelled(true);
					break;
				// The boom kit costs 11, so a balance of exactly 11 passes "> 10".
				case BLAZE_POWDER: {
					if (Coins.getCoins(p) > 10) {
						Coins.removeCoins(p, 11);

						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 40);
						ItemMeta applesMeta = apples.getItemMeta();
						playerInv.clear();
						applesMeta.setDisplayName("§eBoom APPLES");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(0, apples);
										
						ItemStack sword = new ItemStack(Material.GOLD_SWORD); //Sword ItemStack
						ItemMeta swordMeta = sword.getItemMeta();				
						swordMeta.setDisplayName("§eBoom SWORD");;
						sword.setItemMeta(swordMeta);
						p.getInventory().setItem(1, sword);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
						ItemMeta rodMeta = rod.getItemMeta();				
						rodMeta.setDisplayName("§eBoom ROD");;
						rod.setItemMeta(rodMeta);
						p.getInventory().setItem(2, rod);
						
						ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
						ItemMeta pickaxeMeta = pickaxe.getItemMeta();
						pickaxeMeta.setDisplayName("§eBoom Pickaxe");
						pickaxe.setItemMeta(pickaxeMeta);
						p.getInventory().setItem(3, pickaxe);

						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The legg kit costs 200. Its sword is enchanted with Sharpness 4 and goes into
				// slot 3, after the flint and steel, apples and rod.
				case FIREBALL: {
					if (Coins.getCoins(p) > 199) {
						Coins.removeCoins(p, 200);

						ItemStack steal = new ItemStack(Material.FLINT_AND_STEEL); //STeal ItemStack
						ItemMeta stealMeta = steal.getItemMeta();
						playerInv.clear();
						stealMeta.setDisplayName("§6§llegg Steal");;
						steal.setItemMeta(stealMeta);
						p.getInventory().setItem(0, steal);
						
						ItemStack apples = new ItemStack(Material.GOLDEN_APPLE, 6);
						ItemMeta applesMeta = apples.getItemMeta();
						applesMeta.setDisplayName("§6§llegg Apples");;
						apples.setItemMeta(applesMeta);
						p.getInventory().setItem(1, apples);
										
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						ItemMeta rodMeta = rod.getItemMeta();				
						rodMeta.setDisplayName("§6§llegg Rod");;
						rod.setItemMeta(rodMeta);
						p.getInventory().setItem(2, rod);
						
						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						sword.addEnchantment(Enchantment.DAMAGE_ALL, 4);
						p.getInventory().setItem(3, sword);
						
						ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
						ItemMeta soupMeta = soup.getItemMeta();
						soupMeta.setDisplayName("§alegg Soup");;
						soup.setItemMeta(soupMeta);
						p.getInventory().setItem(4, soup);

						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// The war kit costs 250; slots 0–3 receive an axe, a sword, an Infinity bow and
				// one arrow.
				case ANVIL: {
					if (Coins.getCoins(p) > 249) {
						Coins.removeCoins(p, 250);

						ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
						axe.addEnchantment(Enchantment.DAMAGE_UNDEAD, 5);
						playerInv.clear();
						p.getInventory().setItem(0, axe);
						
						ItemStack sword = new ItemStack(Material.GOLD_SWORD);
						sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
						p.getInventory().setItem(1, sword);
						
						ItemStack bow = new ItemStack(Material.BOW);
						bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
						p.getInventory().setItem(2, bow);
										
						ItemStack arrows = new ItemStack(Material.ARROW, 1); 
						ItemMeta arrowsMeta = arrows.getItemMeta();
						arrowsMeta.setDisplayName("§a§lWar Arrow");;
						arrows.setItemMeta(arrowsMeta);
						p.getInventory().setItem(3, arrows);


						break;
					} else {
						p.sendMessage(prefix + " §cYou Need More Coins!");
						break;
					}
				}
				// Any other material, including the filler-free empty cells of this menu, does
				// nothing beyond the cancellation already applied.
				default:
					e.setCancelled(true);
					break;
				
				
			}
		}
	}
	
	/**
	 * Routes a click in the kit-category menu. The normal shop is built by openNormalKits, while
	 * the hero shop below is built inline in this method.
	 */
	@EventHandler
	public void onKitsClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase(">>§aKits<<"))
		{
			e.setCancelled(true);
			p.closeInventory();
			if(e.getClickedInventory() != e.getInventory())
				return;
			
			switch(e.getCurrentItem().getType())
			{
			case IRON_SWORD: {
				openNormalKits(p);
				break;
			}
			
			// Builds the hero-kit shop, titled "§8herokits" to match onHeroKitsClick. As in the
			// normal shop, the prices in the names are labels and the real charges live in the
			// click handler.
			case DIAMOND_SWORD: {
				Inventory heroKits = Bukkit.createInventory(null, 27,"§8herokits");
				
				ItemStack fireItem = new ItemStack(Material.BONE);
				ItemMeta fireMeta = fireItem.getItemMeta();
				fireMeta.setDisplayName("§aFIREI KIT | 20 Coins");
				fireItem.setItemMeta(fireMeta);
				
				ItemStack boomItem = new ItemStack(Material.GOLDEN_APPLE);
				ItemMeta boomMeta = boomItem.getItemMeta();
				boomMeta.setDisplayName("§aBOOMI KIT | 30 coins");
				boomItem.setItemMeta(boomMeta);
				
				ItemStack docItem = new ItemStack(Material.BLAZE_ROD);
				ItemMeta docMeta = docItem.getItemMeta();
				docMeta.setDisplayName("§aDOCI KIT | 12 coins");
				docItem.setItemMeta(docMeta);
				
				ItemStack starterItem = new ItemStack(Material.ANVIL);
				ItemMeta starterMeta = starterItem.getItemMeta();
				starterMeta.setDisplayName("§aStarterI Kit | 10 coins");
				starterItem.setItemMeta(starterMeta);
				
				ItemStack diamondItem = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta diamondMeta = diamondItem.getItemMeta();
				diamondMeta.setDisplayName("§aDiamondI Kit | 22 coins");
				diamondItem.setItemMeta(diamondMeta);
				
				ItemStack epicItem = new ItemStack(Material.ARROW);
				ItemMeta epicMeta = epicItem.getItemMeta();
				epicMeta.setDisplayName("§aEpicI Kit | 14 coins");
				epicItem.setItemMeta(epicMeta);
				
				ItemStack leggItem = new ItemStack(Material.ENDER_PEARL);
				ItemMeta leggMeta = leggItem.getItemMeta();
				leggMeta.setDisplayName("§aLeggI Kit | 298 coins");
				leggItem.setItemMeta(leggMeta);
				
				ItemStack warItem = new ItemStack(Material.ENDER_CHEST);
				ItemMeta warMeta = warItem.getItemMeta();
				warMeta.setDisplayName("§aWarI Kit | 251 coins");
				warItem.setItemMeta(warMeta);
				
				ItemStack coinsItem = new ItemStack(Material.GOLD_NUGGET);
				ItemMeta coinsMeta = coinsItem.getItemMeta();
				coinsMeta.setDisplayName("§a§lCoins: " + Coins.getCoins(p));
				coinsItem.setItemMeta(coinsMeta);
				
				// The layout copies the normal shop: even slots of the top row, then 10, 12 and
				// 14, with the coin display at 22. Only the materials differ.
				heroKits.setItem(4, fireItem);
				heroKits.setItem(0, boomItem);
				heroKits.setItem(8, docItem);
				heroKits.setItem(2, starterItem);
				heroKits.setItem(6, diamondItem);
				heroKits.setItem(10, epicItem);
				heroKits.setItem(12, leggItem);
				heroKits.setItem(14, warItem);
				heroKits.setItem(22, coinsItem);
				
				p.openInventory(heroKits);
				break;
			}
				
			// The GOLD_SWORD entry opens nothing; it is treated like any other unmatched item.
			case GOLD_SWORD:
				e.setCancelled(true);
				break;
			default:
				e.setCancelled(true);
				break;
			}
		}
	}
	
	
	/**
	 * Sells hero kits with the same pattern as onNormalKitsClick: a balance check with "> price -
	 * 1", removeCoins, a clear, then fixed hotbar slots. Most kits here leave slot 2 empty and put
	 * a potion stack in slot 1.
	 */
	@EventHandler
	public void onHeroKitsClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		PlayerInventory inventory = p.getInventory();
		
		if(e.getInventory().getName().equalsIgnoreCase("§8herokits"))
		{
			e.setCancelled(true);
			p.closeInventory();
			if(e.getClickedInventory() != e.getInventory())
				return;
			
			switch(e.getCurrentItem().getType())
			{
			// The BONE icon is the fire hero kit, costing 20.
			case BONE: {
				if (Coins.getCoins(p) > 19) {
					Coins.removeCoins(p, 20);

					ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
					sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
					
					inventory.clear();
					
					p.getInventory().setItem(0, sword);

					// Potion.toItemStack(n) makes a stack of n potions of the given type. The
					// count argument is the only thing that varies between kits, for example 1
					// here, 3 in the next kit and 10 in the war kit.
					Potion potionBase = new Potion(PotionType.INSTANT_HEAL);
					ItemStack potion = potionBase.toItemStack(1);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.GOLDEN_APPLE, 34);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "fireI Apples");
					item2.setItemMeta(item2Meta);

					p.getInventory().setItem(3, item2);
					break;
				}else
				{
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
			// In this menu GOLDEN_APPLE is the boom hero kit, costing 30.
			case GOLDEN_APPLE: {
				if (Coins.getCoins(p) > 29) {
					Coins.removeCoins(p, 30);

					ItemStack item = new ItemStack(Material.BOW);
					item.addEnchantment(Enchantment.ARROW_INFINITE, 1);
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.INSTANT_HEAL);
					ItemStack potion = potionBase.toItemStack(3);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.GOLDEN_APPLE, 24);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "boomI Apples");
					item2.setItemMeta(item2Meta);

					p.getInventory().setItem(3, item2);
					
					ItemStack item3 = new ItemStack(Material.ARROW, 1);
					ItemMeta item3Meta = item3.getItemMeta();
					item3Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "boomI Arrow");
					item3.setItemMeta(item3Meta);
					p.getInventory().setItem(4, item3);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
			// BLAZE_ROD is the doc hero kit. It costs 12, less than the 13 of the normal doc kit.
			case BLAZE_ROD: {
				if (Coins.getCoins(p) > 11) {
					Coins.removeCoins(p, 12);

					ItemStack item = new ItemStack(Material.WOOD_SWORD);
					item.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.SPEED);
					ItemStack potion = potionBase.toItemStack(1);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.GOLDEN_APPLE, 10);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "docI Apples");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(3, item2);
					
					ItemStack item3 = new ItemStack(Material.DIAMOND_PICKAXE, 1);
					ItemMeta item3Meta = item3.getItemMeta();
					item3Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "docI PICKAXE");;
					item3.setItemMeta(item3Meta);
					p.getInventory().setItem(4, item3);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				
				}
			}
			// In this menu ANVIL is the starter hero kit, costing 10. The same material in the
			// normal shop is the 250-coin war kit.
			case ANVIL: {
				if (Coins.getCoins(p) > 9) {
					Coins.removeCoins(p, 10);

					ItemStack item = new ItemStack(Material.WOOD_SWORD);
					
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.NIGHT_VISION);
					ItemStack potion = potionBase.toItemStack(1);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.MUSHROOM_SOUP);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "StarterI Soup");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(3, item2);
					
					ItemStack item3 = new ItemStack(Material.MUSHROOM_SOUP);
					ItemMeta item3Meta = item3.getItemMeta();
					item3Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "StarterI Soup");;
					item3.setItemMeta(item3Meta);
					p.getInventory().setItem(4, item3);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
			// The diamond hero kit costs 22; a balance of 22 passes "> 21".
			case DIAMOND_CHESTPLATE: {
				if (Coins.getCoins(p) > 21) {
					Coins.removeCoins(p, 22);

					ItemStack item = new ItemStack(Material.GOLD_SWORD);
					
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.JUMP);
					ItemStack potion = potionBase.toItemStack(1);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.ARROW, 1);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "DiamondI Arrow");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(3, item2);
					
					ItemStack item3 = new ItemStack(Material.BOW);
					item3.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
					p.getInventory().setItem(4, item3);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
				
			case GOLD_NUGGET:
				e.setCancelled(true);
				break;
			// The ARROW icon is the epic hero kit, costing 14 and checked with "> 13".
			case ARROW: {
				if (Coins.getCoins(p) > 13) {
					Coins.removeCoins(p, 14);

					ItemStack item = new ItemStack(Material.APPLE, 7);
					
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.FIRE_RESISTANCE);
					ItemStack potion = potionBase.toItemStack(2);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.ACACIA_FENCE, 1);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "EpicI Arrow");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(3, item2);
					
					ItemStack item3 = new ItemStack(Material.IRON_SWORD);
					item3.addEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(4, item3);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
				
			// ENDER_PEARL is the legg hero kit, the most expensive one at 298 coins.
			case ENDER_PEARL: {
				if (Coins.getCoins(p) > 297) {
					Coins.removeCoins(p, 298);

					ItemStack item = new ItemStack(Material.BOW, 1);
					item.addEnchantment(Enchantment.ARROW_INFINITE, 1);
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.SPEED);
					ItemStack potion = potionBase.toItemStack(9);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.GOLDEN_APPLE, 40);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "LeggI Apples");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(3, item2);

					
					ItemStack item3 = new ItemStack(Material.DIAMOND_SWORD);
					item3.addEnchantment(Enchantment.DAMAGE_ALL, 5);
					p.getInventory().setItem(4, item3);
					
					ItemStack item4 = new ItemStack(Material.ARROW, 1);
					ItemMeta item4Meta = item4.getItemMeta();
					item4Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "LeggI Arrow");;
					item4.setItemMeta(item4Meta);
					p.getInventory().setItem(5, item4);
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
			// The war hero kit costs 251, so "> 250" accepts a balance of 251 and refuses 250.
			case ENDER_CHEST: {
				if (Coins.getCoins(p) > 250) {
					Coins.removeCoins(p, 251);

					ItemStack item = new ItemStack(Material.COMPASS, 1);
					
					
					inventory.clear();
					
					p.getInventory().setItem(0, item);

					Potion potionBase = new Potion(PotionType.JUMP);
					ItemStack potion = potionBase.toItemStack(10);
					ItemMeta potionMeta = potion.getItemMeta();		
					potion.setItemMeta(potionMeta);

					p.getInventory().setItem(1, potion);

					ItemStack item2 = new ItemStack(Material.GOLDEN_APPLE, 100);
					ItemMeta item2Meta = item2.getItemMeta();
					item2Meta.setDisplayName(org.bukkit.ChatColor.GREEN + "WarI Apples");;
					item2.setItemMeta(item2Meta);
					p.getInventory().setItem(2, item2);
					
					ItemStack item3 = new ItemStack(Material.DIAMOND_SWORD);
					item3.addEnchantment(Enchantment.FIRE_ASPECT, 2);
					p.getInventory().setItem(3, item3);
					
					break;
				} else {
					p.sendMessage(prefix + " §cYou Need MORE COINS");
					break;
				}
			}
			// Unmatched materials and the coin display both end with the click cancelled and
			// nothing given.
			default:
				e.setCancelled(true);
				break;
			}
		}
	}
	
	/**
	 * Opens the kit-category menu for any emerald use, with the same filtering of PHYSICAL actions
	 * and empty hands as onBedInteract.
	 */
	@EventHandler
	public void onKitsInteract(PlayerInteractEvent e)
	{
		Action action = e.getAction();
		ItemStack item = e.getItem();
		
		if(action == Action.PHYSICAL || item == null || item.getType() == Material.AIR)
			return;
		if(item.getType() == Material.EMERALD)
		{
			kits(e.getPlayer());
		}
		
	}
	
	/**
	 * Opens the profile menu for any skull item held. SKULL_ITEM covers every head type, not only
	 * player heads.
	 */
	@EventHandler
	public void onProfileInteract(PlayerInteractEvent e)
	{
		Action action = e.getAction();
		ItemStack item = e.getItem();
		
		if(action == Action.PHYSICAL || item == null || item.getType() == Material.AIR)
			return;
		if(item.getType() == Material.SKULL_ITEM)
		{
			openProfile(e.getPlayer());
		}
		
	}
	
	/**
	 * Makes the profile menu read-only. Every branch of the switch, including default, only
	 * cancels, so the menu closes on any click and nothing changes.
	 */
	@EventHandler
	public void onProfileClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("§8Profile"))
		{
			e.setCancelled(true);
			p.closeInventory();
			if(e.getClickedInventory() != e.getInventory())
				return;
			
			switch(e.getCurrentItem().getType())
			{
			case DIAMOND:
				e.setCancelled(true);
				break;
			case IRON_SWORD:
				e.setCancelled(true);
				break;
			case BLAZE_POWDER:
				e.setCancelled(true);
				break;
			case GOLD_NUGGET:
				e.setCancelled(true);
				break;
				
			case DIAMOND_CHESTPLATE:
				e.setCancelled(true);
				break;
			case STAINED_GLASS_PANE:
				e.setCancelled(true);
				break;
			default:
				e.setCancelled(true);
				break;
			
			}
		}
	}
}
