// Photos area of the backend replacement (photos: avatar, album, photo wall); its endpoints register below.
final class Photos implements Server.Area {
    @Override
    public void register(Server server) {
    }
}
