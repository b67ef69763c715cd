package data;

/**
 * One entry of the level list: its file name format and unlock cost from level_list.def, the
 * stored result, and the server's rank and score for it.
 */
public class LevelInfo {
	final String nameFormat;
	final int cost;
	boolean paid;
	boolean unlocked;
	int stars;
	/** The last result's stars; -1 = skipped. */
	int lastStars;
	int score;
	/** Server rank: -1 unknown, -2 request pending. */
	int rank = -1;
	int serverScore;

	LevelInfo(String nameFormat, int cost) {
		this.nameFormat = nameFormat;
		this.cost = cost;
	}

	public String getNameFormat() { return nameFormat; }
	public boolean isUnlocked() { return unlocked; }
	public int getUnlockCost() { return paid ? 0 : cost; }
	public int getStars() { return stars; }
	public int getLastStars() { return lastStars; }
	public int getScore() { return score; }
	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }
	public int getServerScore() { return serverScore; }
	public void setServerScore(int score) { serverScore = score; }
}
