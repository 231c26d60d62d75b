/*
 * Background job that posts the current token, and adopts the reply's rank, percent and tier only
 * if the reply isn't "0" and passes isValid.
 */
package unnamed;

class UserFetchTask implements Runnable
{
	@Override
	public void run()
	{
		String response = HttpHelper.postForm("https://game.example/api/user", UserDataStore.token);

		if(!response.equals(Integer.toString(0)) && UserDataStore.isValid(response))
		{
			UserDataStore.worldRank = UserDataStore.parseWorldRank(response);
			UserDataStore.topPercent = UserDataStore.parseTopPercent(response);
			UserDataStore.tierName = UserDataStore.tierForPercent(UserDataStore.topPercent);
			UserDataStore.token = response;

			// false stores the received token as is instead of rebuilding it.
			UserDataStore.saveToken(false);

			UserDataStore.verified = true;
		}
		else UserDataStore.verified = false;

		UserDataStore.fetching = false;
	}
}
