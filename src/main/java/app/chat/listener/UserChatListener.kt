package app.chat.listener

import app.chat.fragment.BaseChatFragment
import app.chat.viewmodel.UserChatViewModel

/** The user's chat input: messages are paid as the user's chat settings say (UserChatViewModel.sendMessage). */
class UserChatListener(fragment: BaseChatFragment, viewModel: UserChatViewModel) : ChatInputListener(fragment, viewModel)
